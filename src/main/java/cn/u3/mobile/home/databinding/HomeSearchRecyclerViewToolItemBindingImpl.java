/*
 * Fills one tool row: an icon loaded through the supplied Resources, a tool name and a
 * description. The bean is observed as local field 0, so a toolImage change reaches onFieldChange
 * and sets its own bit. Resources is a plain value. executeBindings takes the dirty bits under the
 * lock and uses one mask for the icon and a narrower one for the texts, so an image-only change
 * leaves the texts untouched.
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

public class HomeSearchRecyclerViewToolItemBindingImpl extends HomeSearchRecyclerViewToolItemBinding {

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
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;

  /**
   * Bit 0 is the item, bit 1 is item.toolImage, bit 2 is resources, and bit 3 is full
   * invalidation.
   */
  private long mDirtyFlags = -1L;

  public HomeSearchRecyclerViewToolItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views are mapped: the root layout, the icon and two texts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeSearchRecyclerViewToolItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 falls inside both masks in executeBindings, so invalidation rewrites the icon and
      // the texts.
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
      setItemData((cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean) variable);
    }
    else if (BR.resources == variableId) {
      setResources((android.content.res.Resources) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean ItemData) {
    // Observing the bean as local field 0 is what lets toolImage changes arrive in onFieldChange;
    // null drops the previous observation.
    updateRegistration(0, ItemData);
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  public void setResources(@Nullable android.content.res.Resources Resources) {
    // Resources is not observed; only this setter marks bit 2, which affects the icon but not the
    // texts.
    this.mResources = Resources;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.resources);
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
        else if (fieldId == BR.toolImage) {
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
    cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean itemData = mItemData;
    android.content.res.Resources resources = mResources;
    // Mask 0xf means the icon is reloaded on any change, including a new Resources object. With
    // null resources the drawable is null.
    if ((dirtyFlags & 0xfL) != 0) {
      // read resources.getDrawable(itemData.toolImage)
      int itemDataToolImage = itemData != null ? itemData.getToolImage() : 0;
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, resources != null ? resources.getDrawable(itemDataToolImage) : null);
    }
    // Mask 0x9 is item or invalidation, so the name and content texts change only on a new bean or
    // a full rebind.
    if ((dirtyFlags & 0x9L) != 0) {
      // read itemData.toolNameStr, itemData.toolContent
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemData != null ? itemData.getToolNameStr() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemData != null ? itemData.getToolContent() : null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): itemData.toolImage
      flag 2 (0x4L): resources
      flag 3 (0x8L): null
    flag mapping end*/
}
