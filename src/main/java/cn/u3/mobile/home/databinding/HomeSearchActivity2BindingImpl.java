/*
 * Drives two RecyclerViews from the same view model. The first shows relatedHistoryData entries
 * through adapter2, and the second shows the relatedData strings through the related-text adapter.
 * Each LiveData is observed in its own local field slot, 0 and 1, so a change in one sets only
 * that list's bit. Setters mark their own bits and request a rebind. executeBindings takes and
 * clears all bits under the lock and rebinds only the lists whose masks match.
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

public class HomeSearchActivity2BindingImpl extends HomeSearchActivity2Binding {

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
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;

  private long mDirtyFlags = -1L;

  public HomeSearchActivity2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeSearchActivity2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots, one for each observed LiveData.
    super(bindingComponent, root, 2);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-refresh bit and appears in both masks, so the first pass fills both
      // lists.
      mDirtyFlags = 0x20L;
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
      setViewModel((cn.u3.mobile.home.viewmodel.SearchViewModel) variable);
    }
    else if (BR.adapter2 == variableId) {
      setAdapter2((cn.u3.mobile.home.ui.adapter.HomeSearchAdapter) variable);
    }
    else if (BR.homeTextRelatedAdapter == variableId) {
      setHomeTextRelatedAdapter((cn.u3.mobile.home.ui.adapter.HomeTextRelatedAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.u3.mobile.home.viewmodel.SearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The view model bit 0x4 is in both masks because both lists are read from the view model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setAdapter2(@Nullable cn.u3.mobile.home.ui.adapter.HomeSearchAdapter Adapter2) {
    this.mAdapter2 = Adapter2;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.adapter2);
    super.requestRebind();
  }

  @Override
  public void setHomeTextRelatedAdapter(@Nullable cn.u3.mobile.home.ui.adapter.HomeTextRelatedAdapter HomeTextRelatedAdapter) {
    this.mHomeTextRelatedAdapter = HomeTextRelatedAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.homeTextRelatedAdapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the related history LiveData and slot 1 is the related strings LiveData. Only a
      // whole-value change of either marks its bit; other field ids return false.
      case 0 :
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == BR._all) {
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
      // Clearing the flags under the lock keeps a change that arrives during binding for the next
      // pass.
      mDirtyFlags = 0;
    }
    cn.u3.mobile.home.viewmodel.SearchViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.util.List<cn.u3.mobile.home.data.room.entity.SearchHistoryEntity>> viewModelRelatedHistoryData = null;
    java.util.List<cn.u3.mobile.home.data.room.entity.SearchHistoryEntity> viewModelRelatedHistoryDataGetValue = null;
    // Mask 0x2d is bits 0x1, 0x4, 0x8 and 0x20: history data, view model, adapter2 and full
    // refresh. Setting only the related-text adapter (0x10) skips this list.
    if ((dirtyFlags & 0x2dL) != 0) {
      if (viewModel != null) {
        // read viewModel.relatedHistoryData
        viewModelRelatedHistoryData = viewModel.getRelatedHistoryData();
      }
      // Moves observation of slot 0 to the current LiveData, or to none when the view model is
      // null, so a replaced view model no longer refreshes this list.
      updateLiveDataRegistration(0, viewModelRelatedHistoryData);
      if (viewModelRelatedHistoryData != null) {
        // read viewModel.relatedHistoryData.getValue()
        viewModelRelatedHistoryDataGetValue = viewModelRelatedHistoryData.getValue();
      }
    }
    if ((dirtyFlags & 0x2dL) != 0) {
      // A null view model or an unset LiveData value hands bindList a null list.
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView1, mAdapter2, viewModelRelatedHistoryDataGetValue, false, false, false, false, 0, false, 0);
    }
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelRelatedData = null;
    java.util.List<java.lang.String> viewModelRelatedDataGetValue = null;
    // Mask 0x36 is bits 0x2, 0x4, 0x10 and 0x20: related strings, view model, the related-text
    // adapter and full refresh. A change to the history LiveData alone (0x1) leaves this list
    // untouched.
    if ((dirtyFlags & 0x36L) != 0) {
      if (viewModel != null) {
        // read viewModel.relatedData
        viewModelRelatedData = viewModel.getRelatedData();
      }
      // Slot 1 is registered the same way, so updates to the related strings mark bit 0x2 through
      // onFieldChange.
      updateLiveDataRegistration(1, viewModelRelatedData);
      if (viewModelRelatedData != null) {
        // read viewModel.relatedData.getValue()
        viewModelRelatedDataGetValue = viewModelRelatedData.getValue();
      }
    }
    if ((dirtyFlags & 0x36L) != 0) {
      // As with the first list, a missing view model or an unset value passes a null list.
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView2, mHomeTextRelatedAdapter, viewModelRelatedDataGetValue, false, false, false, false, 0, false, 0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): relatedHistoryData
      flag 1 (0x2L): relatedData
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): adapter2
      flag 4 (0x10L): homeTextRelatedAdapter
      flag 5 (0x20L): null
    flag mapping end*/
}
