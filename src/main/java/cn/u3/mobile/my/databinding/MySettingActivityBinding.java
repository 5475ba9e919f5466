/*
 * Declares the data-binding class for the settings layout, which carries one variable: the
 * settings view model. The generated subclass implements setViewModel. getViewModel returns
 * whatever that setter last stored in mViewModel, or null before the first call.
 */
package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_setting_activity: the notification switch of viewModel.
 */
public abstract class MySettingActivityBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.my.viewmodel.MySettingViewModel mViewModel;

  protected MySettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.my.viewmodel.MySettingViewModel viewModel);

  @Nullable
  public cn.u3.mobile.my.viewmodel.MySettingViewModel getViewModel() {
    return mViewModel;
  }
}
