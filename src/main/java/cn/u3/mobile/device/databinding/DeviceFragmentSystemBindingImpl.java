/*
 * Lists the system rows of a DeviceOverviewViewModel in the layout's only RecyclerView through the
 * caller's adapter. Setting a variable or a change of the observed system LiveData sets the dirty
 * bit and requests a rebind. executeBindings then re-registers the LiveData and passes its current
 * list to bindList.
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
public class DeviceFragmentSystemBindingImpl extends DeviceFragmentSystemBinding {

  // views
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView0;

  private long mDirtyFlags = -1L;

  public DeviceFragmentSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private DeviceFragmentSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A single slot, because only the system LiveData is watched and the list contents are not.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.data == variableId) {
      setData((cn.u3.mobile.device.state.DeviceOverviewViewModel) variable);
    }
    else if (BR.deviceSystemAdapter == variableId) {
      setDeviceSystemAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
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
  public void setDeviceSystemAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter DeviceSystemAdapter) {
    this.mDeviceSystemAdapter = DeviceSystemAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.deviceSystemAdapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change in the observed LiveData sets the bit and returns true, prompting the base class to
    // rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are captured and cleared under the lock, so an update during binding sets the
      // bit again for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    cn.u3.mobile.device.state.DeviceOverviewViewModel data = mData;
    androidx.lifecycle.LiveData<? extends java.util.List<?>> list = data != null ? data.getDeviceSystemInfo() : null;
    updateLiveDataRegistration(0, list);
    // bindList receives null when there is no view model or the LiveData has no value.
    cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView0, mDeviceSystemAdapter, list != null ? list.getValue() : null, false, false, false, false, 0, false, 0);
  }
}
