/*
 * Binds the storage page: a RecyclerView shows the rows of the view model's storage bean through
 * the caller's adapter, and the ring view is only located and passed to the base class. Variable
 * setters and LiveData changes set the single dirty bit and schedule executeBindings. That method
 * re-registers the storage LiveData and passes the bean's row list to bindList.
 */
package cn.u3.mobile.device.databinding;

import android.util.SparseIntArray;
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
public class DeviceFragmentStorageBindingImpl extends DeviceFragmentStorageBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.device_storage_rpv, 2);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  private long mDirtyFlags = -1L;

  public DeviceFragmentStorageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has three entries: 0 is the scroll root, 1 is the list and 2 is the ring view
    // found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private DeviceFragmentStorageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One slot: only the storage LiveData is observed and the bean is not registered, so a change
    // inside the same bean does not trigger a rebind.
    super(bindingComponent, root, 1
        , (cn.u3.mobile.device.ui.view.RingPercentageView) bindings[2]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Handles data and deviceInfoAdapter1 and returns true; every other id returns false without
    // effect.
    if (BR.data == variableId) {
      setData((cn.u3.mobile.device.state.DeviceOverviewViewModel) variable);
    }
    else if (BR.deviceInfoAdapter1 == variableId) {
      setDeviceInfoAdapter1((com.chad.library.adapter.base.BaseQuickAdapter) variable);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when the storage LiveData emits; it marks the binding dirty and returns true so that
    // a rebind is requested.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and resetting the flags in one locked step keeps an update made during binding,
      // because it re-marks the binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    cn.u3.mobile.device.state.DeviceOverviewViewModel data = mData;
    androidx.lifecycle.LiveData<cn.u3.mobile.device.data.bean.DeviceStorageInfo> storage = data != null ? data.getDeviceStorageInfo() : null;
    updateLiveDataRegistration(0, storage);
    cn.u3.mobile.device.data.bean.DeviceStorageInfo value = storage != null ? storage.getValue() : null;
    // With no view model, no LiveData value or no bean, the list receives null.
    cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView1, mDeviceInfoAdapter1, value != null ? value.getStorageInfo() : null, false, false, false, false, 0, false, 0);
  }
}
