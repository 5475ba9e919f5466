/*
 * Declares the send progress screen binding: a view model whose header and item list feed the
 * views, an adapter for the item list and a click handler for the bottom button, each readable
 * through a getter. Setters are abstract; the subclass implements them to store the value and
 * schedule a rebind, so assigning through them is what refreshes the screen.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_send_data_activity.
 */
public abstract class WifimSendDataActivityBinding extends ViewDataBinding {
  /**
   * The subclass reads the header bean and the item list from this object when bindings run.
   */
  @Bindable
  protected cn.u3.mobile.wifimigration.viewmodel.WifiScanCodeViewModel mWifimSendDataViewModel;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifiSendDataAdapter mWifiSendDataAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSendDataActivity.ProxyClick mClick;

  protected WifimSendDataActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWifimSendDataViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifiScanCodeViewModel wifimSendDataViewModel);

  @Nullable
  public cn.u3.mobile.wifimigration.viewmodel.WifiScanCodeViewModel getWifimSendDataViewModel() {
    return mWifimSendDataViewModel;
  }

  public abstract void setWifiSendDataAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifiSendDataAdapter wifiSendDataAdapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifiSendDataAdapter getWifiSendDataAdapter() {
    return mWifiSendDataAdapter;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSendDataActivity.ProxyClick click);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSendDataActivity.ProxyClick getClick() {
    return mClick;
  }
}
