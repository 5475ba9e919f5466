/*
 * Abstract binding for one temperature row, with the temperature bean as its only bindable
 * variable; the subclass copies its two values into text views, and getData returns the last bean
 * set, possibly null.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_adapter_temp layout: one thermal zone and its temperature.
 */
public abstract class DeviceAdapterTempBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.commonsdk.app.utils.deviceinfo.DeviceTempInfo mData;

  protected DeviceAdapterTempBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.commonsdk.app.utils.deviceinfo.DeviceTempInfo data);

  @Nullable
  public cn.u3.mobile.commonsdk.app.utils.deviceinfo.DeviceTempInfo getData() {
    return mData;
  }
}
