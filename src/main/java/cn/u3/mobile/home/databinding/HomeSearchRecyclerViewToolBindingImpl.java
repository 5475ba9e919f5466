/*
 * Feeds a RecyclerView from the view model's toolsData list through the tool adapter. Setting
 * either variable marks a dirty bit and requests a rebind. executeBindings reads toolsData from
 * the current view model and observes that MutableLiveData as local field 0, so new values trigger
 * another pass. Each pass hands the adapter and the current list to
 * RecyclerViewDataBindingAdapter.bindList.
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

public class HomeSearchRecyclerViewToolBindingImpl extends HomeSearchRecyclerViewToolBinding {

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
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  /**
   * Bit 0 is toolsData, bit 1 is the view model, bit 2 is the adapter, and bit 3 is full
   * invalidation; -1 starts with all bits pending.
   */
  private long mDirtyFlags = -1L;

  public HomeSearchRecyclerViewToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped, the frame and the RecyclerView, while one field, the toolsData
    // LiveData, is observed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomeSearchRecyclerViewToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The invalidation bit alone falls within the 0xf mask, so the list is re-read and rebound.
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
    if (BR.viewModel == variableId) {
      setViewModel((cn.u3.mobile.home.viewmodel.HomeSearchFrViewModel) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((cn.u3.mobile.home.ui.adapter.HomeSearchToolAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.u3.mobile.home.viewmodel.HomeSearchFrViewModel ViewModel) {
    // The view model is not observed directly; switching it only matters once executeBindings
    // re-reads toolsData from it.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable cn.u3.mobile.home.ui.adapter.HomeSearchToolAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is toolsData; a new value sets bit 0 so the list is rebound.
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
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
    cn.u3.mobile.home.viewmodel.HomeSearchFrViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.util.List<cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean>> viewModelToolsData = null;
    java.util.List<cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean> viewModelToolsDataGetValue = null;
    // Any dirty bit re-reads the LiveData, so an adapter-only change also rebinds the current
    // list.
    if ((dirtyFlags & 0xfL) != 0) {
      if (viewModel != null) {
        // read viewModel.toolsData
        viewModelToolsData = viewModel.getToolsData();
      }
      // Runs even with a null view model, so the observer on the previous view model's toolsData
      // is dropped.
      updateLiveDataRegistration(0, viewModelToolsData);
      if (viewModelToolsData != null) {
        // read viewModel.toolsData.getValue()
        viewModelToolsDataGetValue = viewModelToolsData.getValue();
      }
    }
    // Same 0xf mask, so the list is pushed whenever it was re-read; a missing view model or unset
    // value sends null.
    if ((dirtyFlags & 0xfL) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView1, mAdapter, viewModelToolsDataGetValue, false, false, false, false, 0, false, 0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): toolsData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): adapter
      flag 3 (0x8L): null
    flag mapping end*/
}
