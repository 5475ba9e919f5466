/*
 * Binds the network page of a DeviceOverviewViewModel: a TextView shows the network name and
 * signal, and two RecyclerViews show Wi-Fi and mobile rows through two adapters that the caller
 * supplies. Each setter stores its variable, sets the dirty bit and schedules a rebind.
 * executeBindings then reads the view model's network LiveData, observes both it and its current
 * bean, and writes all three views from that bean. Observer callbacks arrive in onFieldChange,
 * which sets the bit again, so every later change follows the same path.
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
public class DeviceFragmentNetworkBindingImpl extends DeviceFragmentNetworkBinding {

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView3;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1, and only
   * that bit is used afterwards.
   */
  private long mDirtyFlags = -1L;

  public DeviceFragmentNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private DeviceFragmentNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: slot 0 holds the network LiveData and slot 1 holds its current bean.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Forces a first bind even if no variable is ever set, so the views start from the no-data
    // state.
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
    // Returns true only for the three variable ids this layout declares; any other id returns
    // false and changes nothing. A known id with a value of the wrong type fails at the cast.
    if (BR.data == variableId) {
      setData((cn.u3.mobile.device.state.DeviceOverviewViewModel) variable);
    }
    else if (BR.deviceInfoAdapter1 == variableId) {
      setDeviceInfoAdapter1((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.deviceInfoAdapter2 == variableId) {
      setDeviceInfoAdapter2((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setData(@Nullable cn.u3.mobile.device.state.DeviceOverviewViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setDeviceInfoAdapter1(@Nullable com.chad.library.adapter.base.BaseQuickAdapter DeviceInfoAdapter1) {
    this.mDeviceInfoAdapter1 = DeviceInfoAdapter1;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.deviceInfoAdapter1);
    super.requestRebind();
  }

  @Override
  public void setDeviceInfoAdapter2(@Nullable com.chad.library.adapter.base.BaseQuickAdapter DeviceInfoAdapter2) {
    this.mDeviceInfoAdapter2 = DeviceInfoAdapter2;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.deviceInfoAdapter2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      // A change in either slot, LiveData or bean, marks the whole binding dirty; returning true
      // makes the base class request a rebind.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are read and cleared together under the lock, so a change that arrives while
      // views are being written sets the bit again and triggers another pass instead of being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    cn.u3.mobile.device.state.DeviceOverviewViewModel data = mData;
    androidx.lifecycle.LiveData<cn.u3.mobile.device.data.bean.DeviceNetworkInfo> network = data != null ? data.getDeviceNetworkInfo() : null;
    updateLiveDataRegistration(0, network);
    cn.u3.mobile.device.data.bean.DeviceNetworkInfo value = network != null ? network.getValue() : null;
    updateRegistration(1, value);
    if (value != null) {
      // Name and signal are passed as format arguments to device_nw_name; with no bean this text
      // is not written and the view keeps its previous text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, getRoot().getContext().getString(R.string.device_nw_name, value.getName(), value.getSignal()));
    }
    // Wi-Fi rows go to the first RecyclerView with the first adapter and mobile rows go to the
    // second; with no bean, both lists get null.
    cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView2, mDeviceInfoAdapter1, value != null ? value.getWifiInfo() : null, false, false, false, false, 0, false, 0);
    cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView3, mDeviceInfoAdapter2, value != null ? value.getMobileInfo() : null, false, false, false, false, 0, false, 0);
  }
}
