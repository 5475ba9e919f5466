/*
 * Concrete binding for the tools item that copies a HomeToolsBean and a Resources object into
 * three views: a drawable into the image view, a visibility onto one text view and a name string
 * onto another. Setters and bean change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock, then rewrites
 * just the views whose mask overlaps them. Only the bean is registered for change events, in
 * observer slot 0.
 */
package cn.u3.mobile.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.home.BR;
import cn.u3.mobile.home.R;

public class HomeToolsItemBindingImpl extends HomeToolsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 4 makes mapBindings put this view at bindings[4], which the constructor hands to the
    // parent as homeToolsItemCl.
    sViewsWithIds.put(R.id.home_tools_item_cl, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final AppCompatTextView mboundView2;

  @NonNull
  private final AppCompatTextView mboundView3;

  /**
   * Bits are 0x1 for a replaced item or an _all change, 0x2 for resources, 0x4 for toolImage, 0x8
   * for debug and 0x10 for full invalidation; -1 leaves every bit set until invalidateAll
   * overwrites it.
   */
  private long mDirtyFlags = -1L;

  public HomeToolsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 sizes the bindings array for indices 0 to 4, the highest being the id-only view from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HomeToolsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, matching the single observer slot 0 that setItemData uses for the bean.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
    this.homeAppcompatimageview2.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        // Assigned rather than ORed; 0x10 is inside every mask checked in executeBindings, so the
        // next pass rewrites all three views.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than these two return false, telling the caller this layout has no such variable.
    if (BR.resources == variableId) {
      setResources((android.content.res.Resources) variable);
    }
    else if (BR.itemData == variableId) {
      setItemData((cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResources(@Nullable android.content.res.Resources Resources) {
    this.mResources = Resources;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.resources);
    super.requestRebind();
  }
  @Override
  public void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean ItemData) {
    // Moves the change listener to the new bean, so its later property notifications reach
    // onFieldChange as slot 0.
    updateRegistration(0, ItemData);
    this.mItemData = ItemData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemData((cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemData(cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean ItemData, int fieldId) {
    // _all marks the item bit, which every mask includes, so one notification refreshes the image,
    // the visibility and the text.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.toolImage) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.debug) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change arriving during this pass sets fresh
      // bits for the next rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewGONEViewVISIBLE = 0;
    android.content.res.Resources resources = mResources;
    int itemDataToolImage = 0;
    cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean itemData = mItemData;
    java.lang.String itemDataToolNameStr = null;
    android.graphics.drawable.Drawable resourcesGetDrawableItemDataToolImage = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x17 combines item, resources, toolImage and invalidate. Example: if only setResources
      // ran, dirtyFlags is 0x2, and 0x2 & 0x17 is non-zero, so the image is reloaded. Masks 0x19
      // and 0x11 give zero, so the other views keep their values.
      if ((dirtyFlags & 0x17L) != 0) {
        // With no item the image id stays 0; with no Resources the drawable is null and the image
        // is cleared.
        if (itemData != null) {
          // read itemData.getToolImage()
          itemDataToolImage = itemData.getToolImage();
        }
        // read resources.getDrawable(itemData.toolImage)
        resourcesGetDrawableItemDataToolImage = (resources) != null ? resources.getDrawable(itemDataToolImage) : null;
      }
      if ((dirtyFlags & 0x19L) != 0) {
        // read itemData.debug; hidden when there is no item
        boolean itemDataGetDebug = false;
        if (itemData != null) {
          // read itemData.getDebug()
          itemDataGetDebug = itemData.getDebug();
        }
        // Example: debug true gives VISIBLE; false gives GONE, which also takes the view out of
        // layout.
        viewGONEViewVISIBLE = ((itemDataGetDebug) ? View.VISIBLE : View.GONE);
      }
      // The name is watched only through bits 0x1 and 0x10, so it changes on a new item, an _all
      // notification or invalidateAll.
      if ((dirtyFlags & 0x11L) != 0) {
        if (itemData != null) {
          // read itemData.getToolNameStr()
          itemDataToolNameStr = itemData.getToolNameStr();
        }
      }
    }
    if ((dirtyFlags & 0x17L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.homeAppcompatimageview2, resourcesGetDrawableItemDataToolImage);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.mboundView2.setVisibility(viewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDataToolNameStr);
    }
  }
}
