/*
 * Abstract binding for an app group header row, with the group bean as its only bindable variable;
 * the subclass formats the header from it, and getData returns the last bean set, possibly null.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_adapter_app_group_new layout: the user or system app group with its count.
 */
public abstract class DeviceAdapterAppGroupNewBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.device.data.bean.DeviceAppGroup mData;

  protected DeviceAdapterAppGroupNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.data.bean.DeviceAppGroup data);

  @Nullable
  public cn.u3.mobile.device.data.bean.DeviceAppGroup getData() {
    return mData;
  }
}
