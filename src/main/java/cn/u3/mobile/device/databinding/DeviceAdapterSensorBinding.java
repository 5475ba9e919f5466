/*
 * Abstract binding for one sensor row, with the sensor bean as its only bindable variable; the
 * subclass formats its name, vendor and power, and getData returns the last bean set, possibly
 * null.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_adapter_sensor layout: one sensor with its vendor and power.
 */
public abstract class DeviceAdapterSensorBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.device.data.bean.DeviceSensorInfo mData;

  protected DeviceAdapterSensorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.data.bean.DeviceSensorInfo data);

  @Nullable
  public cn.u3.mobile.device.data.bean.DeviceSensorInfo getData() {
    return mData;
  }
}
