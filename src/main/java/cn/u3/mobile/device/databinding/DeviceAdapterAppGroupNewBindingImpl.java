/*
 * Fills an app group header. One text view shows a formatted string, either the system-app or the
 * user-app resource, with the number of installed apps as its argument. No observable is
 * registered, so the count reflects the bean's list only as of the last setData or invalidateAll.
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
public class DeviceAdapterAppGroupNewBindingImpl extends DeviceAdapterAppGroupNewBinding {

  // views
  @NonNull
  private final android.widget.TextView mboundView0;

  private long mDirtyFlags = -1L;

  public DeviceAdapterAppGroupNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, because the root itself is the bound TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private DeviceAdapterAppGroupNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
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
    // Any id other than BR.data returns false and leaves the binding unchanged.
    if (BR.data == variableId) {
      setData((cn.u3.mobile.device.data.bean.DeviceAppGroup) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setData(@Nullable cn.u3.mobile.device.data.bean.DeviceAppGroup Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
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
      mDirtyFlags = 0;
    }
    // Skips the pass when the flags were already cleared by an earlier one.
    if (dirtyFlags == 0) {
      return;
    }
    cn.u3.mobile.device.data.bean.DeviceAppGroup data = mData;
    // Stays null when no bean is set, so the header text is cleared.
    String text = null;
    if (data != null) {
      // A null install list counts as 0, e.g. a system group with no list formats
      // device_app_system with 0.
      int count = data.getInstallData() != null ? data.getInstallData().size() : 0;
      // The string is resolved through the root view's context, and the count is its only format
      // argument.
      text = getRoot().getContext().getString(data.isSystemApp() ? R.string.device_app_system : R.string.device_app_user, count);
    }
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
  }
}
