/*
 * Declares the ringtone screen's two variables, a MyRingViewModel and a MyRingAdapter, each held
 * in a @Bindable field with a getter. The generated subclass implements both setters, and each
 * rebind passes the adapter and the view model's audio list to the RecyclerView.
 */
package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_ring_activity: the ringtone list of viewModel shown through adapter.
 */
public abstract class MyRingActivityBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.my.viewmodel.MyRingViewModel mViewModel;

  @Bindable
  protected cn.u3.mobile.my.ui.adapter.MyRingAdapter mAdapter;

  protected MyRingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyRingViewModel viewModel);

  @Nullable
  public cn.u3.mobile.my.viewmodel.MyRingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable cn.u3.mobile.my.ui.adapter.MyRingAdapter adapter);

  @Nullable
  public cn.u3.mobile.my.ui.adapter.MyRingAdapter getAdapter() {
    return mAdapter;
  }
}
