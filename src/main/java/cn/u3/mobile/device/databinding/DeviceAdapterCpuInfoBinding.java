/*
 * Abstract binding for one CPU core row, with the core bean as its only bindable variable; the
 * subclass copies its two fields into text views, and getData returns the last bean set, possibly
 * null.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_adapter_cpu_info layout: one CPU core and its frequency.
 */
public abstract class DeviceAdapterCpuInfoBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.device.data.bean.DeviceOverviewInfo.DeviceCpu mData;

  protected DeviceAdapterCpuInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.data.bean.DeviceOverviewInfo.DeviceCpu data);

  @Nullable
  public cn.u3.mobile.device.data.bean.DeviceOverviewInfo.DeviceCpu getData() {
    return mData;
  }
}
