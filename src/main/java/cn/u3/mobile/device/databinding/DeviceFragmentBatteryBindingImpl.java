/*
 * Binds the battery screen. executeBindings observes the view model's DeviceBatteryInfo LiveData
 * and also the bean it currently holds, then writes two text lines and a row list from that bean.
 * A change of the LiveData, of the bean's observed properties, or of either variable sets the one
 * dirty bit and rebinds everything. The two text views are written only while a bean is present,
 * so with no bean they keep their previous text.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.u3.mobile.device.BR;
import cn.u3.mobile.device.R;

/**
 * One dirty bit: a new variable, a change of an observed LiveData or bean, or invalidateAll sets
 * it, and executeBindings then rebinds every view.
 */
public class DeviceFragmentBatteryBindingImpl extends DeviceFragmentBatteryBinding {

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView3;

  private long mDirtyFlags = -1L;

  public DeviceFragmentBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four tagged views: the root at index 0, the two TextViews at 1 and 2, and the RecyclerView
    // at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private DeviceFragmentBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 for the LiveData and 1 for the bean it holds.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // First full bind; with no bean the texts are left as inflated and the list gets null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches by BR id to the matching setter; unknown ids return false.
    if (BR.data == variableId) {
      setData((cn.u3.mobile.device.state.DeviceOverviewViewModel) variable);
    }
    else if (BR.cpuInfoAdapter == variableId) {
      setCpuInfoAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setData(@Nullable cn.u3.mobile.device.state.DeviceOverviewViewModel Data) {
    // Only stores the model; its LiveData is registered at the next executeBindings.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setCpuInfoAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter CpuInfoAdapter) {
    // This adapter is used only for the battery row list.
    this.mCpuInfoAdapter = CpuInfoAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cpuInfoAdapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Swaps the flags under the lock so a change during the bind schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    cn.u3.mobile.device.state.DeviceOverviewViewModel data = mData;
    androidx.lifecycle.LiveData<cn.u3.mobile.device.data.bean.DeviceBatteryInfo> battery = data != null ? data.getDeviceBatteryInfo() : null;
    // Registering before reading keeps the observer on the LiveData of the model that is current
    // now.
    updateLiveDataRegistration(0, battery);
    cn.u3.mobile.device.data.bean.DeviceBatteryInfo value = battery != null ? battery.getValue() : null;
    // Observes the bean itself, so property changes on it rebind without a new LiveData value.
    updateRegistration(1, value);
    if (value != null) {
      // Joins level and status with two spaces; for example, level 80% and status Charging give
      // "80%  Charging".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value.getBatteryLevel() + "  " + value.getBatteryStatus());
      // The three times are passed to the device_battery_time format string as its arguments, in
      // the order screen on, screen off, combined.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, getRoot().getContext().getString(R.string.device_battery_time, value.getScreenOn(), value.getScreenOff(), value.getCombine()));
    }
    // This runs even with no bean and then passes null as the list.
    cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView3, mCpuInfoAdapter, value != null ? value.getBatteryInfoList() : null, false, false, false, false, 0, false, 0);
  }
}
