/*
 * Abstract base for the overview page binding. It keeps the view model and the CPU row adapter as
 * @Bindable fields and exposes plain getters for them. The setters are left to the Impl subclass,
 * which stores the value, marks the binding dirty and schedules a rebind.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_fragment_overview layout: CPU, GPU, memory, battery and the per-core frequencies.
 */
public abstract class DeviceFragmentOverviewBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.device.state.DeviceOverviewViewModel mData;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mCpuInfoAdapter;

  protected DeviceFragmentOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.state.DeviceOverviewViewModel data);

  @Nullable
  public cn.u3.mobile.device.state.DeviceOverviewViewModel getData() {
    return mData;
  }

  /**
   * The adapter that renders the per-core list; it may be null, and the list is then bound with no
   * adapter.
   */
  public abstract void setCpuInfoAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter cpuInfoAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getCpuInfoAdapter() {
    return mCpuInfoAdapter;
  }
}
