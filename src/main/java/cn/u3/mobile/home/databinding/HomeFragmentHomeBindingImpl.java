package cn.u3.mobile.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.home.BR;
import cn.u3.mobile.home.R;

public class HomeFragmentHomeBindingImpl extends HomeFragmentHomeBinding {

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
  private final cn.u3.mobile.commonsdk.app.ui.view.FullConstraintLayout mboundView0;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  private long mDirtyFlags = -1L;

  public HomeFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.mboundView0 = (cn.u3.mobile.commonsdk.app.ui.view.FullConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setViewModel((cn.u3.mobile.home.viewmodel.HomeViewModel) variable);
    }
    else if (BR.clickProxy == variableId) {
      setClickProxy((cn.u3.mobile.home.ui.fragment.HomeFragment.ProxyClick) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((cn.u3.mobile.home.ui.adapter.HomeToolsAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.u3.mobile.home.viewmodel.HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setClickProxy(@Nullable cn.u3.mobile.home.ui.fragment.HomeFragment.ProxyClick ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickProxy);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable cn.u3.mobile.home.ui.adapter.HomeToolsAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.adapter);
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
      mDirtyFlags = 0;
    }
    cn.u3.mobile.home.viewmodel.HomeViewModel viewModel = mViewModel;
    cn.u3.mobile.home.ui.adapter.HomeToolsAdapter adapter = mAdapter;
    me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean>> viewModelToolsData = null;
    java.util.List<cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean> viewModelToolsDataGetValue = null;
    if ((dirtyFlags & 0x35L) != 0) {
      if (viewModel != null) {
        // read viewModel.toolsData
        viewModelToolsData = viewModel.getToolsData();
      }
      updateLiveDataRegistration(0, viewModelToolsData);
      if (viewModelToolsData != null) {
        // read viewModel.toolsData.getValue()
        viewModelToolsDataGetValue = viewModelToolsData.getValue();
      }
    }
    if ((dirtyFlags & 0x35L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView1, adapter, viewModelToolsDataGetValue, false, false, false, false, 0, false, 0);
    }
    me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData<java.lang.Integer> viewModelConnectState = null;
    int viewModelConnectStateInt2ViewVISIBLEViewINVISIBLE = 0;
    if ((dirtyFlags & 0x26L) != 0) {
      if (viewModel != null) {
        // read viewModel.connectState
        viewModelConnectState = viewModel.getConnectState();
      }
      updateLiveDataRegistration(1, viewModelConnectState);
      java.lang.Integer viewModelConnectStateGetValue = viewModelConnectState != null ? viewModelConnectState.getValue() : null;
      // read viewModel.connectState.getValue() == 2 ? View.VISIBLE : View.INVISIBLE
      viewModelConnectStateInt2ViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectStateGetValue)) == (2)) ? (View.VISIBLE) : (View.INVISIBLE);
      this.mboundView2.setVisibility(viewModelConnectStateInt2ViewVISIBLEViewINVISIBLE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): toolsData
      flag 1 (0x2L): connectState
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): clickProxy
      flag 4 (0x10L): adapter
      flag 5 (0x20L): null
    flag mapping end*/
}
