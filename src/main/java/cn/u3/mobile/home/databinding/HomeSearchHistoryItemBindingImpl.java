/*
 * Binds one SearchHistoryEntity to a single text view that shows the entity's name. Setters and
 * change callbacks only record dirty bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and writes the view. Because the entity
 * is registered as observable slot 0, a change to its name reaches onFieldChange and triggers the
 * same dirty-then-rebind path without a new setItemData call.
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

public class HomeSearchHistoryItemBindingImpl extends HomeSearchHistoryItemBinding {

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
  private final androidx.appcompat.widget.AppCompatTextView mboundView0;

  /**
   * Bit 0 is the item, bit 1 is the item's name, and bit 2 is a full invalidation. Starting at -1
   * sets every bit, so hasPendingBindings is true before the first pass.
   */
  private long mDirtyFlags = -1L;

  public HomeSearchHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has one bound view, the root, so mapBindings fills an array of length 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HomeSearchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
    // mapBindings finds views by their layout tags; clearing the tag once the view is captured
    // keeps it from being matched again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces, rather than ORs, the flags with the invalidation bit alone; the 0x7 mask in
      // executeBindings includes it, so the text is rewritten.
      mDirtyFlags = 0x4L;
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
      setItemData((cn.u3.mobile.home.data.room.entity.SearchHistoryEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable cn.u3.mobile.home.data.room.entity.SearchHistoryEntity ItemData) {
    // Observing the entity as local field 0 is what routes its property changes into onFieldChange
    // case 0; passing null drops the previous observation.
    updateRegistration(0, ItemData);
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The @Bindable field changed, so listeners on this binding itself are told as well.
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // BR._all means every property of the entity may have changed, so it is treated like
        // setting a new item.
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        else if (fieldId == BR.name) {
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
    // Copying and zeroing the flags in one locked step means a change that arrives during binding
    // sets fresh bits and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.home.data.room.entity.SearchHistoryEntity itemData = mItemData;
    // Mask 0x7 covers all three bits. For example, after setItemData the flags are 0x1, 0x1 & 0x7
    // is nonzero, and the name is written; a null item writes null text.
    if ((dirtyFlags & 0x7L) != 0) {
      // read itemData.name
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemData != null ? itemData.getName() : null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): itemData.name
      flag 2 (0x4L): null
    flag mapping end*/
}
