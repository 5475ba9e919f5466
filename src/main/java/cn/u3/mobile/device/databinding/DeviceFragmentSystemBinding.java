/*
 * Abstract base for the system page binding. It holds the shared view model and a system row
 * adapter as @Bindable fields returned by plain getters. The Impl subclass implements the setters,
 * which store the value, mark the binding dirty and schedule a rebind.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_fragment_system layout: the system rows of the shared view model.
 */
public abstract class DeviceFragmentSystemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.device.state.DeviceOverviewViewModel mData;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mDeviceSystemAdapter;

  protected DeviceFragmentSystemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.state.DeviceOverviewViewModel data);

  @Nullable
  public cn.u3.mobile.device.state.DeviceOverviewViewModel getData() {
    return mData;
  }

  /**
   * The adapter that draws the system rows; it may be null.
   */
  public abstract void setDeviceSystemAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter deviceSystemAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getDeviceSystemAdapter() {
    return mDeviceSystemAdapter;
  }
}
