/*
 * Binding for the device_fragment_temp layout: it keeps the RecyclerView deviceInfoRv and two
 * bindable variables, a DeviceOverviewViewModel and a BaseQuickAdapter, whose setters a subclass
 * supplies. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * this layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package cn.u3.mobile.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.u3.mobile.device.R;
import cn.u3.mobile.device.state.DeviceOverviewViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class DeviceFragmentTempBinding extends ViewDataBinding {
  /**
   * Final, and set once by the constructor from the inflated layout.
   */
  @NonNull
  public final RecyclerView deviceInfoRv;

  /**
   * Returned by getData; null until setData assigns it.
   */
  @Bindable
  protected DeviceOverviewViewModel mData;

  @Bindable
  protected BaseQuickAdapter mDeviceTempAdapter;

  protected DeviceFragmentTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceInfoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfoRv = deviceInfoRv;
  }

  /**
   * Abstract so that assigning the view model also marks the binding dirty and schedules a rebind.
   * Writing mData directly would change what getData returns without refreshing the views.
   */
  public abstract void setData(@Nullable DeviceOverviewViewModel data);

  @Nullable
  public DeviceOverviewViewModel getData() {
    return mData;
  }

  public abstract void setDeviceTempAdapter(@Nullable BaseQuickAdapter deviceTempAdapter);

  @Nullable
  public BaseQuickAdapter getDeviceTempAdapter() {
    return mDeviceTempAdapter;
  }

  @NonNull
  public static DeviceFragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to get default component.
   */
  @Deprecated
  @NonNull
  public static DeviceFragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentTempBinding>inflateInternal(inflater, R.layout.device_fragment_temp, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to get default component.
   */
  @Deprecated
  @NonNull
  public static DeviceFragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it to a view hierarchy.
    return ViewDataBinding.<DeviceFragmentTempBinding>inflateInternal(inflater, R.layout.device_fragment_temp, null, false, component);
  }

  @NonNull
  public static DeviceFragmentTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to get default component.
   */
  @Deprecated
  @NonNull
  public static DeviceFragmentTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a device_fragment_temp layout, because the result is cast to
    // this binding type.
    return (DeviceFragmentTempBinding)bind(component, view, R.layout.device_fragment_temp);
  }
}
