package cn.u3.mobile.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeFragmentHomeBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.home.viewmodel.HomeViewModel mViewModel;

  @Bindable
  protected cn.u3.mobile.home.ui.fragment.HomeFragment.ProxyClick mClickProxy;

  @Bindable
  protected cn.u3.mobile.home.ui.adapter.HomeToolsAdapter mAdapter;

  protected HomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.home.viewmodel.HomeViewModel viewModel);

  @Nullable
  public cn.u3.mobile.home.viewmodel.HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickProxy(@Nullable cn.u3.mobile.home.ui.fragment.HomeFragment.ProxyClick clickProxy);

  @Nullable
  public cn.u3.mobile.home.ui.fragment.HomeFragment.ProxyClick getClickProxy() {
    return mClickProxy;
  }

  public abstract void setAdapter(@Nullable cn.u3.mobile.home.ui.adapter.HomeToolsAdapter adapter);

  @Nullable
  public cn.u3.mobile.home.ui.adapter.HomeToolsAdapter getAdapter() {
    return mAdapter;
  }
}
