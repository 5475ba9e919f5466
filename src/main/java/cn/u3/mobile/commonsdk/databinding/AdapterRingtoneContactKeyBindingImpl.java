/*
 * Concrete contact-row binding. A single dirty-bit word records what changed: setters and
 * observed-property callbacks set bits and request a rebind, and executeBindings takes and clears
 * the bits under the lock, then updates only the views whose masks match. The name text, ringtone
 * text and check box all read from one ContactInfo, which is registered as observed field 0 so its
 * check and ringtoneName changes arrive through onFieldChange.
 */
package cn.u3.mobile.commonsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.u3.mobile.commonsdk.BR;
import cn.u3.mobile.commonsdk.R;
import cn.u3.mobile.commonsdk.app.data.bean.ContactInfo;

/**
 * Dirty bits: 0x1 datas replaced or _all, 0x2 datas.check, 0x4 datas.ringtoneName, 0x8 refresh
 * everything.
 */
public class AdapterRingtoneContactKeyBindingImpl extends AdapterRingtoneContactKeyBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the avatar in slot 4 of the bindings array, which is where the constructor reads the
    // ImageView from.
    sViewsWithIds.put(R.id.ringtone_contact_head, 4);
  }

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public AdapterRingtoneContactKeyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: root container at 0, the two texts at 1 and 2, the check box at 3 and the avatar
    // at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AdapterRingtoneContactKeyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, slot 0, which setDatas fills with the contact.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.CheckBox) bindings[3]
        );
    this.ringtoneContactAdapterCl.setTag(null);
    this.ringtoneContactRadio.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.datas == variableId) {
      setDatas((ContactInfo) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDatas(@Nullable ContactInfo Datas) {
    // Moves the observation from the previous contact to the new one before the field is replaced.
    updateRegistration(0, Datas);
    this.mDatas = Datas;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.datas);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) return false;
    long bit;
    // A whole-object change counts like a new contact: 0x1 matches all three view masks, so
    // everything refreshes.
    if (fieldId == BR._all) bit = 0x1L;
    else if (fieldId == BR.check) bit = 0x2L;
    else if (fieldId == BR.ringtoneName) bit = 0x4L;
    else return false;
    synchronized(this) {
        mDirtyFlags |= bit;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With no contact, both texts are set to null and the box is unchecked.
    ContactInfo datas = mDatas;
    // A check-only change sets 0x2, which misses 0x9 and 0xd but matches 0xb, so only the check
    // box is touched; 0x8 from invalidateAll matches all three masks.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, datas != null ? datas.getName() : null);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, datas != null ? datas.getRingtoneName() : null);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ringtoneContactRadio, datas != null && datas.getCheck());
    }
  }
}
