/*
 * Abstract binding for the camera screen. A DeviceOverviewViewModel supplies one DeviceCameraInfo
 * LiveData, and two BaseQuickAdapters draw its camera list and its detail rows. Each of the three
 * values is set through its abstract setter and read back through its getter, and is null until
 * set.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_fragment_camera layout: the cameras and the rows of the selected one.
 */
public abstract class DeviceFragmentCameraBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.device.state.DeviceOverviewViewModel mData;

  /**
   * In the Impl this adapter draws getCameraList into the first RecyclerView.
   */
  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mCameraInfoAdapter1;

  /**
   * In the Impl this adapter draws getCameraDetail into the second RecyclerView.
   */
  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mCameraInfoAdapter2;

  protected DeviceFragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.state.DeviceOverviewViewModel data);

  @Nullable
  public cn.u3.mobile.device.state.DeviceOverviewViewModel getData() {
    return mData;
  }

  public abstract void setCameraInfoAdapter1(@Nullable com.chad.library.adapter.base.BaseQuickAdapter cameraInfoAdapter1);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getCameraInfoAdapter1() {
    return mCameraInfoAdapter1;
  }

  public abstract void setCameraInfoAdapter2(@Nullable com.chad.library.adapter.base.BaseQuickAdapter cameraInfoAdapter2);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getCameraInfoAdapter2() {
    return mCameraInfoAdapter2;
  }
}
