/*
 * Declares the three values the accept-data screen binds to: a view model, a list adapter and a
 * click handler. Each value is kept in a protected field. A concrete subclass fills that field
 * through the matching abstract setter. The getters return whatever was last set, or null before
 * any set. Callers can hold this type and pass values in, and the subclass turns each set into a
 * rebind of the views.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_accept_data_activity.
 */
public abstract class WifimAcceptDataActivityBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.wifimigration.viewmodel.WifimAcceptDataViewModel mWifimAcceptDataViewModel;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifiAcceptDataAdapter mWifiAcceptDataAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.activity.new_receiving.WifimAcceptDataActivity.ProxyClick mClick;

  protected WifimAcceptDataActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the value in mWifimAcceptDataViewModel, because the getter below
   * reads that field directly.
   */
  public abstract void setWifimAcceptDataViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifimAcceptDataViewModel wifimAcceptDataViewModel);

  @Nullable
  public cn.u3.mobile.wifimigration.viewmodel.WifimAcceptDataViewModel getWifimAcceptDataViewModel() {
    return mWifimAcceptDataViewModel;
  }

  public abstract void setWifiAcceptDataAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifiAcceptDataAdapter wifiAcceptDataAdapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifiAcceptDataAdapter getWifiAcceptDataAdapter() {
    return mWifiAcceptDataAdapter;
  }

  /**
   * Passing null is allowed by the annotation; the subclass then removes the click listener on its
   * next bind.
   */
  public abstract void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.new_receiving.WifimAcceptDataActivity.ProxyClick click);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.activity.new_receiving.WifimAcceptDataActivity.ProxyClick getClick() {
    return mClick;
  }
}
