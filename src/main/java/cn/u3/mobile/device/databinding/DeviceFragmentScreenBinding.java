/*
 * Abstract base for the screen page binding. It holds the shared view model and one row adapter as
 * @Bindable fields and returns them through plain getters. The Impl subclass implements the
 * setters, which store the value, set the dirty bit and schedule a rebind.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_fragment_screen layout: the screen rows of the shared view model.
 */
public abstract class DeviceFragmentScreenBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.device.state.DeviceOverviewViewModel mData;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mDeviceInfoAdapter1;

  protected DeviceFragmentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.state.DeviceOverviewViewModel data);

  @Nullable
  public cn.u3.mobile.device.state.DeviceOverviewViewModel getData() {
    return mData;
  }

  /**
   * The adapter that draws the screen rows; null leaves the list without an adapter.
   */
  public abstract void setDeviceInfoAdapter1(@Nullable com.chad.library.adapter.base.BaseQuickAdapter deviceInfoAdapter1);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getDeviceInfoAdapter1() {
    return mDeviceInfoAdapter1;
  }
}
