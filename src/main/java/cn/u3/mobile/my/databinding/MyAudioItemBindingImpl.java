/*
 * Binds one ringtone row from itemData and mViewModel. Each setter raises its own dirty bit (0x1
 * for itemData, 0x2 for mViewModel, 0x4 for position) and requests a rebind, and invalidateAll
 * raises 0x8. A selected or player change on the registered entity raises 0x1 through
 * onFieldChange. Any bit makes executeBindings refresh the whole row: check-box visibility and
 * state, play icon, file name and artist.
 */
package cn.u3.mobile.my.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.my.BR;
import cn.u3.mobile.my.R;

/**
 * Slots: 0 root, 1 select box (shown in edit mode), 2 play state, 3 name, 4 artist. Field 0 observes itemData (selected, player).
 */
public class MyAudioItemBindingImpl extends MyAudioItemBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final Object[] bindings;

  /** Any nonzero value means a rebind is pending. */
  private long mDirtyFlags = -1L;

  public MyAudioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps five slots by their binding tags. The loop below then clears the tags of every slot
    // except the root, whose tag setRootTag sets.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private MyAudioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one local field, slot 0, for observing mItemData.
    super(bindingComponent, root, 1);
    this.bindings = bindings;
    for (Object view : bindings) {
      if (view instanceof View && !(view == root)) ((View) view).setTag(null);
    }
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
    if (BR.itemData == variableId) {
      setItemData((cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity) variable);
    }
    else if (BR.mViewModel == variableId) {
      setMViewModel((cn.u3.mobile.my.viewmodel.MyRingViewModel) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  public void setMViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyRingViewModel MViewModel) {
    this.mMViewModel = MViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mViewModel);
    super.requestRebind();
  }

  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered. BR._all, selected or player each mark the row dirty, and
    // returning true makes the base class schedule a rebind. Any other property of the entity is
    // ignored.
    if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.selected || fieldId == BR.player)) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags != 0) {
      // Re-registers slot 0 on the current entity, so replacing the item moves the observation and
      // a null item drops it.
      updateRegistration(0, mItemData);
      // isEditor() is read here but not registered, so the box's visibility follows it only when
      // some other change triggers a rebind.
      boolean editor = mMViewModel != null && Boolean.TRUE.equals(mMViewModel.isEditor().getValue());
      android.widget.CheckBox check = (android.widget.CheckBox) bindings[1];
      check.setVisibility(editor ? View.VISIBLE : View.GONE);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(check, mItemData != null && mItemData.getSelected());
      ((android.widget.ImageView) bindings[2]).setImageResource(mItemData != null && mItemData.getPlayer() == 2 ? R.drawable.my_svg_pause : R.drawable.my_svg_play);
      androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) bindings[3], mItemData != null ? mItemData.getFileName() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) bindings[4], mItemData != null ? mItemData.getAudioArtistName() : null);
    }
  }
}
