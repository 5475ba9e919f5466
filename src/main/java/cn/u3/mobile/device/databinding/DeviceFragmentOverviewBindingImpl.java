/*
 * Binds the overview page. Four TextViews show the CPU model, the GPU renderer, memory and
 * battery, and a RecyclerView shows per-core rows through the caller's adapter. Setting either
 * variable, or any change of the observed LiveData or its bean, sets the single dirty bit and
 * schedules executeBindings. That method re-registers the LiveData and its value, then writes
 * every view from the value.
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
public class DeviceFragmentOverviewBindingImpl extends DeviceFragmentOverviewBinding {

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView5;

  /**
   * Begins with all bits set; the constructor's invalidateAll narrows it to 0x1, the only bit in
   * use.
   */
  private long mDirtyFlags = -1L;

  public DeviceFragmentOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the six tagged views into an array indexed by binding tag, and the
    // private constructor casts each one by position, with index 0 as the scroll root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }
  private DeviceFragmentOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 observes the overview LiveData and slot 1 observes its bean.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
    this.mboundView5.setTag(null);
    // setRootTag stores this binding on the root view, where DataBindingUtil.getBinding finds it.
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
    // Known variable ids return true after the setter runs; an unknown id returns false and the
    // binding is left as it was.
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
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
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
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under one lock lets a change that arrives mid-bind set the
      // bit again, so it is rebound on the next pass.
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    cn.u3.mobile.device.state.DeviceOverviewViewModel data = mData;
    androidx.lifecycle.LiveData<cn.u3.mobile.device.data.bean.DeviceOverviewInfo> overview = data != null ? data.getDeviceOverviewInfo() : null;
    updateLiveDataRegistration(0, overview);
    cn.u3.mobile.device.data.bean.DeviceOverviewInfo value = overview != null ? overview.getValue() : null;
    updateRegistration(1, value);
    // The four texts are written only when a bean exists; with none they keep their old text,
    // while the CPU list below still receives null.
    if (value != null) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value.getCpuModel());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value.getGpuRenderer());
      // Available memory over total memory: each value is formatted by byte2FitMemorySize with the
      // argument 2, and the two are joined by " / ".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils.byte2FitMemorySize(value.getRamAvailSize(), 2)
          + " / " + cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils.byte2FitMemorySize(value.getRamTotalSize(), 2));
      // Level 85, voltage 4.2 and temperature 30 give "85%  4.2V  30℃", with two spaces between
      // the parts and each number printed as its getter returns it.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, value.getBatteryLevel() + "%  " + value.getBatteryVoltage() + "V  " + value.getBatteryTemperature() + "℃");
    }
    cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView5, mCpuInfoAdapter, value != null ? value.getCpuInfoArray() : null, false, false, false, false, 0, false, 0);
  }
}
