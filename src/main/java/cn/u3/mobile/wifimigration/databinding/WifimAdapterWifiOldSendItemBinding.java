/*
 * Declares the single item value for one row of the old-device send list. The subclass implements
 * the abstract setter and stores the value in mWifiOldSendLoadItem. The getter returns that field,
 * or null before any set.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_adapter_wifi_old_send_item.
 */
public abstract class WifimAdapterWifiOldSendItemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem mWifiOldSendLoadItem;

  protected WifimAdapterWifiOldSendItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also observes the item, so changes to its fields redraw the row.
   */
  public abstract void setWifiOldSendLoadItem(@Nullable cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem wifiOldSendLoadItem);

  @Nullable
  public cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem getWifiOldSendLoadItem() {
    return mWifiOldSendLoadItem;
  }
}
