/*
 * Declares the permission settings screen's two variables, a PermissionSettingViewModel and a
 * PermissionSettingAdapter, each held in a @Bindable field with a getter. The generated subclass
 * implements both setters, and its rebind passes the adapter and the view model's permission list
 * to the RecyclerView.
 */
package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_permission_setting_activity: the permission groups of viewModel shown through adapter.
 */
public abstract class MyPermissionSettingActivityBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.my.viewmodel.PermissionSettingViewModel mViewModel;

  @Bindable
  protected cn.u3.mobile.my.ui.adapter.PermissionSettingAdapter mAdapter;

  protected MyPermissionSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.my.viewmodel.PermissionSettingViewModel viewModel);

  @Nullable
  public cn.u3.mobile.my.viewmodel.PermissionSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Every setter requests a rebind that reads both fields, so setting the adapter and the view
   * model in either order ends with both bound.
   */
  public abstract void setAdapter(@Nullable cn.u3.mobile.my.ui.adapter.PermissionSettingAdapter adapter);

  @Nullable
  public cn.u3.mobile.my.ui.adapter.PermissionSettingAdapter getAdapter() {
    return mAdapter;
  }
}
