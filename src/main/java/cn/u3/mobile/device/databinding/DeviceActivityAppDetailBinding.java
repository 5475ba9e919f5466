/*
 * Abstract binding for the app detail screen. It holds two views taken from the layout and three
 * bound variables: a view model, a list adapter and a click proxy. The getters return the stored
 * fields, while the setters are left to the implementation, which stores the value and schedules a
 * rebind.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_activity_app_detail layout: app name, menu (export, uninstall) and the detail rows.
 */
public abstract class DeviceActivityAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deviceMenuIv;

  /**
   * deviceMenuSl is only exposed here; no binding expression touches it.
   */
  @NonNull
  public final android.widget.LinearLayout deviceMenuSl;

  /**
   * The three variable fields change only through the setters, so reading them right after
   * construction gives null.
   */
  @Bindable
  protected cn.u3.mobile.device.state.DeviceAppDetailViewModel mData;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mDetailAdapter;

  @Bindable
  protected cn.u3.mobile.device.ui.activity.DeviceAppDetailActivity.DeviceAppClickProxy mClick;

  protected DeviceActivityAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView deviceMenuIv,
      android.widget.LinearLayout deviceMenuSl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceMenuIv = deviceMenuIv;
    this.deviceMenuSl = deviceMenuSl;
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.state.DeviceAppDetailViewModel data);

  @Nullable
  public cn.u3.mobile.device.state.DeviceAppDetailViewModel getData() {
    return mData;
  }

  public abstract void setDetailAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter detailAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getDetailAdapter() {
    return mDetailAdapter;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.device.ui.activity.DeviceAppDetailActivity.DeviceAppClickProxy click);

  @Nullable
  public cn.u3.mobile.device.ui.activity.DeviceAppDetailActivity.DeviceAppClickProxy getClick() {
    return mClick;
  }
}
