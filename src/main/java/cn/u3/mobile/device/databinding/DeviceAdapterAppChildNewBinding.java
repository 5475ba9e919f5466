/*
 * Abstract binding for one installed-app row, with the app bean as its only bindable variable; the
 * subclass turns setData into a rebind of the row, and getData returns the last bean set, possibly
 * null.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_adapter_app_child_new layout: one installed app.
 */
public abstract class DeviceAdapterAppChildNewBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.device.data.bean.DeviceAppChild mData;

  protected DeviceAdapterAppChildNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.data.bean.DeviceAppChild data);

  @Nullable
  public cn.u3.mobile.device.data.bean.DeviceAppChild getData() {
    return mData;
  }
}
