/*
 * Binds one wallpaper search row: a FrameLayout root holding an image view whose picture comes
 * from the item's middle URL. Setting itemData, directly or through setVariable, raises dirty bit
 * 0x1 and requests a rebind; invalidateAll raises bit 0x2 instead. executeBindings takes and
 * clears the bits under the lock, then passes the URL to GlideBindingAdapter.imageUrl when either
 * bit was set. The dirty flags are the only state the setters share with the binding pass.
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

public class HomeSearchRecyclerViewWallpaperItemBindingImpl extends HomeSearchRecyclerViewWallpaperItemBinding {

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
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  private long mDirtyFlags = -1L;

  public HomeSearchRecyclerViewWallpaperItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: index 0 is the root FrameLayout and index 1 the image view. With no
    // includes and no id table, the views are found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomeSearchRecyclerViewWallpaperItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Each bound view's tag is cleared once it is mapped, and setRootTag then claims the root's
    // tag for this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Makes the first pass bind the image view even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
      setItemData((cn.u3.mobile.commonsdk.app.data.bean.WallpaperItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.bean.WallpaperItem ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 covers both the itemData bit and the invalidate-all bit; with no item, the adapter
    // receives null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read itemData.middleUrl
      cn.u3.mobile.commonsdk.app.ui.binding.GlideBindingAdapter.imageUrl(this.mboundView1, mItemData != null ? mItemData.getMiddleUrl() : null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
