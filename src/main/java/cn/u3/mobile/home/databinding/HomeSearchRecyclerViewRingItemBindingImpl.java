/*
 * Fills one ring row: a rank number, a play or pause icon, the ring name and the person text. The
 * item is observed as local field 0, so a player change reaches onFieldChange and sets its own
 * bit. The position is a plain value set from outside. executeBindings takes the dirty bits under
 * the lock and uses a separate mask per view group, so each change rewrites only the views that
 * depend on it.
 */
package cn.u3.mobile.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.home.BR;
import cn.u3.mobile.home.R;

public class HomeSearchRecyclerViewRingItemBindingImpl extends HomeSearchRecyclerViewRingItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  /**
   * Bit 0 is the item, bit 1 is item.player, bit 2 is the position, and bit 3 is full
   * invalidation.
   */
  private long mDirtyFlags = -1L;

  public HomeSearchRecyclerViewRingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five views are mapped: the root layout, the rank text, the icon and two texts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeSearchRecyclerViewRingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 lies inside all three masks in executeBindings (0xc, 0xb and 0x9), so invalidation
      // rewrites every view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.itemData == variableId) {
      setItemData((cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem) variable);
    }
    else if (BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem ItemData) {
    // The item is observed as local field 0, which routes its property changes to onFieldChange;
    // null clears the old observation.
    updateRegistration(0, ItemData);
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    // Position is not observed; only this setter marks bit 2.
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        else if (fieldId == BR.player) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem itemData = mItemData;
    // Mask 0xc is position or invalidation. Position 4 shows "5"; a null position unboxes to 0 and
    // shows "1".
    if ((dirtyFlags & 0xcL) != 0) {
      // read String.valueOf(position + 1)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(mPosition) + 1));
    }
    // Mask 0xb is item, player or invalidation. Player 2 selects the pause drawable; any other
    // value, including 0 for a null item, selects play.
    if ((dirtyFlags & 0xbL) != 0) {
      // read itemData.player == 2 ? @drawable/home_ring_pause : @drawable/home_ring_play
      int itemDataPlayer = itemData != null ? itemData.getPlayer() : 0;
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), itemDataPlayer == 2 ? R.drawable.home_ring_pause : R.drawable.home_ring_play));
    }
    // Mask 0x9 is item or invalidation only, so name and person change only when a new item is set
    // or on a full rebind.
    if ((dirtyFlags & 0x9L) != 0) {
      // read itemData.name, itemData.person
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemData != null ? itemData.getName() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemData != null ? itemData.getPerson() : null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): itemData.player
      flag 2 (0x4L): position
      flag 3 (0x8L): null
    flag mapping end*/
}
