/*
 * Abstract binding for one camera row, with the camera bean as its only bindable variable; the
 * subclass both shows and observes it, and getData returns the last bean set, possibly null.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_adapter_camera layout: one camera; the selected one is highlighted.
 */
public abstract class DeviceAdapterCameraBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.device.data.bean.DeviceCameraInfo.Camera mData;

  protected DeviceAdapterCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.data.bean.DeviceCameraInfo.Camera data);

  @Nullable
  public cn.u3.mobile.device.data.bean.DeviceCameraInfo.Camera getData() {
    return mData;
  }
}
