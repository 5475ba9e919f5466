/*
 * Feeds a RecyclerView from the view model's audioData list using the supplied ring adapter.
 * Setting the view model or the adapter marks a dirty bit and requests a rebind. executeBindings
 * then reads audioData from the current view model and observes that LiveData as local field 0, so
 * later emissions reach onFieldChange and rebind again. Every pass passes both the adapter and the
 * list value to RecyclerViewDataBindingAdapter.bindList.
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

public class HomeSearchRecyclerViewRingBindingImpl extends HomeSearchRecyclerViewRingBinding {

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
   * Bit 0 is audioData, bit 1 is the view model, bit 2 is the adapter, and bit 3 is full
   * invalidation; -1 marks everything pending at start.
   */
  private long mDirtyFlags = -1L;

  public HomeSearchRecyclerViewRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views, the frame and the RecyclerView, are mapped, while the superclass is told of one
    // observed field, the audioData LiveData.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomeSearchRecyclerViewRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
      // Setting only the invalidation bit is enough, because executeBindings tests the 0xf mask.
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
      setAdapter((cn.u3.mobile.home.ui.adapter.HomeSearchRingAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.u3.mobile.home.viewmodel.HomeSearchFrViewModel ViewModel) {
    // Unlike the item bindings, the view model itself is not observed; only its audioData LiveData
    // is, and that registration happens during executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable cn.u3.mobile.home.ui.adapter.HomeSearchRingAdapter Adapter) {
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
        // Local field 0 is the LiveData registered in executeBindings; any emission from it sets
        // bit 0 and forces the list to be rebound.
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
    me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem>> viewModelAudioData = null;
    java.util.List<cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem> viewModelAudioDataGetValue = null;
    // Mask 0xf means any of the four bits triggers a re-read, so even an adapter-only change
    // re-fetches the LiveData and its value.
    if ((dirtyFlags & 0xfL) != 0) {
      if (viewModel != null) {
        // read viewModel.audioData
        viewModelAudioData = viewModel.getAudioData();
      }
      // This runs even when the view model is null, so registering null drops the observer on the
      // previous view model's LiveData.
      updateLiveDataRegistration(0, viewModelAudioData);
      if (viewModelAudioData != null) {
        // read viewModel.audioData.getValue()
        viewModelAudioDataGetValue = viewModelAudioData.getValue();
      }
    }
    // The same 0xf mask as above, so the list is always pushed whenever the LiveData was re-read;
    // a null view model or an empty LiveData sends a null list.
    if ((dirtyFlags & 0xfL) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView1, mAdapter, viewModelAudioDataGetValue, false, false, false, false, 0, false, 0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): audioData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): adapter
      flag 3 (0x8L): null
    flag mapping end*/
}
