/*
 * Shows the sensor rows of a DeviceOverviewViewModel in the layout's single RecyclerView through
 * the caller's adapter. A new variable or a change of the observed sensor LiveData sets the dirty
 * bit and requests a rebind. executeBindings then re-registers that LiveData and passes its
 * current list to bindList.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.u3.mobile.device.BR;
/**
 * One dirty bit: a new variable, a change of an observed LiveData or bean, or invalidateAll sets
 * it, and executeBindings then rebinds every view.
 */
public class DeviceFragmentSensorBindingImpl extends DeviceFragmentSensorBinding {

  // views
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView0;

  private long mDirtyFlags = -1L;

  public DeviceFragmentSensorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private DeviceFragmentSensorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One slot, for the sensor LiveData only; items inside the list are not observed.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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

  /**
   * Only data and deviceSensorAdapter are accepted; other ids return false and leave the binding
   * unchanged.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) {
      setData((cn.u3.mobile.device.state.DeviceOverviewViewModel) variable);
    }
    else if (BR.deviceSensorAdapter == variableId) {
      setDeviceSensorAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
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
  public void setDeviceSensorAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter DeviceSensorAdapter) {
    this.mDeviceSensorAdapter = DeviceSensorAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.deviceSensorAdapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Sets the dirty bit and returns true whenever the observed LiveData changes, so the base
    // class requests a rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are swapped out for zero atomically; if a change arrives during the bind, it
      // sets the bit again and a further pass follows.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    cn.u3.mobile.device.state.DeviceOverviewViewModel data = mData;
    androidx.lifecycle.LiveData<? extends java.util.List<?>> list = data != null ? data.getDeviceSensorInfo() : null;
    updateLiveDataRegistration(0, list);
    // A null view model or an empty LiveData gives bindList a null list.
    cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView0, mDeviceSensorAdapter, list != null ? list.getValue() : null, false, false, false, false, 0, false, 0);
  }
}
