/*
 * Binds the CPU screen from two LiveData of the view model: getDeviceOverviewInfo, whose bean
 * supplies the core array for the first list, and getDeviceCpuInfo, whose list feeds the second.
 * executeBindings keeps three observers, one on each LiveData and one on the overview bean. A
 * change to any of them, or to a variable, sets the one dirty bit and rebinds both lists. The
 * registrations are renewed on every pass, so they follow whichever view model and bean are
 * current.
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
public class DeviceFragmentCpuBindingImpl extends DeviceFragmentCpuBinding {

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;

  private long mDirtyFlags = -1L;

  public DeviceFragmentCpuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three tagged views: the root at index 0, the core list at 1 and the CPU rows at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private DeviceFragmentCpuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed slots: 0 the overview LiveData, 1 the overview bean, 2 the CPU list LiveData.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // First full bind; both lists get null until a view model is set.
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
    else if (BR.cpuCoreAdapter == variableId) {
      setCpuCoreAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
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
    // Only stores the model; both of its LiveData are registered at the next executeBindings.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setCpuCoreAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter CpuCoreAdapter) {
    // Changing either adapter rebinds both lists through the shared bit.
    this.mCpuCoreAdapter = CpuCoreAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cpuCoreAdapter);
    super.requestRebind();
  }

  @Override
  public void setCpuInfoAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter CpuInfoAdapter) {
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
    // A null view model gives null for both LiveData here and below, so neither is observed.
    androidx.lifecycle.LiveData<cn.u3.mobile.device.data.bean.DeviceOverviewInfo> overview = data != null ? data.getDeviceOverviewInfo() : null;
    updateLiveDataRegistration(0, overview);
    cn.u3.mobile.device.data.bean.DeviceOverviewInfo value = overview != null ? overview.getValue() : null;
    // Observing the bean lets an in-place change to it rebind without a new LiveData value.
    updateRegistration(1, value);
    androidx.lifecycle.LiveData<? extends java.util.List<?>> cpu = data != null ? data.getDeviceCpuInfo() : null;
    // The CPU list is observed in its own slot, apart from the overview bean.
    updateLiveDataRegistration(2, cpu);
    // The core array comes from the overview bean and is null when no bean is present.
    cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView1, mCpuCoreAdapter, value != null ? value.getCpuInfoArray() : null, false, false, false, false, 0, false, 0);
    // The CPU rows come straight from the second LiveData's current value.
    cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView2, mCpuInfoAdapter, cpu != null ? cpu.getValue() : null, false, false, false, false, 0, false, 0);
  }
}
