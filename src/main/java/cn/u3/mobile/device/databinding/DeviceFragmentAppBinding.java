/*
 * Abstract binding for the app list screen. It holds a DeviceOverviewViewModel, whose app list
 * LiveData feeds a RecyclerView, and the BaseQuickAdapter that list is drawn with. Both are set
 * through the abstract setters and read back through the getters, and are null until set.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_fragment_app layout: the installed apps in their groups.
 */
public abstract class DeviceFragmentAppBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.device.state.DeviceOverviewViewModel mData;

  /**
   * Declared with the raw BaseQuickAdapter type, so any adapter is accepted and the list items are
   * not type-checked here.
   */
  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mDeviceAppAdapter;

  protected DeviceFragmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.state.DeviceOverviewViewModel data);

  @Nullable
  public cn.u3.mobile.device.state.DeviceOverviewViewModel getData() {
    return mData;
  }

  public abstract void setDeviceAppAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter deviceAppAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getDeviceAppAdapter() {
    return mDeviceAppAdapter;
  }
}
