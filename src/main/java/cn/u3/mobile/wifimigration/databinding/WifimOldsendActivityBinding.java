/*
 * Declares the three values the old-device send screen binds to: a view model, a file-selection
 * adapter and a click handler. Each value is kept in a protected field that the subclass fills
 * through its abstract setter. The getters return the last value set, or null before any set.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_oldsend_activity.
 */
public abstract class WifimOldsendActivityBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.wifimigration.viewmodel.WifiOldSendViewModel mWifiOldSendViewModel;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifiOldSendSelectFileAdapter mWifiOldSendSelectFileAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.activity.old_send.WifimigrationOldSendActivity.ProxyClick mClick;

  protected WifimOldsendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation must assign mWifiOldSendViewModel, because the getter reads it directly.
   */
  public abstract void setWifiOldSendViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifiOldSendViewModel wifiOldSendViewModel);

  @Nullable
  public cn.u3.mobile.wifimigration.viewmodel.WifiOldSendViewModel getWifiOldSendViewModel() {
    return mWifiOldSendViewModel;
  }

  /**
   * The adapter is passed on to the list helper on each bind, so replacing it here also replaces
   * the list's adapter source.
   */
  public abstract void setWifiOldSendSelectFileAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifiOldSendSelectFileAdapter wifiOldSendSelectFileAdapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifiOldSendSelectFileAdapter getWifiOldSendSelectFileAdapter() {
    return mWifiOldSendSelectFileAdapter;
  }

  /**
   * A null handler is allowed; the subclass then removes the action button's click listener.
   */
  public abstract void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimigrationOldSendActivity.ProxyClick click);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.activity.old_send.WifimigrationOldSendActivity.ProxyClick getClick() {
    return mClick;
  }
}
