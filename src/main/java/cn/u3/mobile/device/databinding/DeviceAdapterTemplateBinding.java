/*
 * Abstract binding for one row that holds a DeviceTemplate; the Impl subclass stores it through
 * setData and reads it back when it fills the row's views.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_adapter_template layout: one title - info row.
 */
public abstract class DeviceAdapterTemplateBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData and returned unchanged by getData; it stays null until
   * setData is called.
   */
  @Bindable
  protected cn.u3.mobile.device.data.bean.DeviceTemplate mData;

  protected DeviceAdapterTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.data.bean.DeviceTemplate data);

  @Nullable
  public cn.u3.mobile.device.data.bean.DeviceTemplate getData() {
    return mData;
  }
}
