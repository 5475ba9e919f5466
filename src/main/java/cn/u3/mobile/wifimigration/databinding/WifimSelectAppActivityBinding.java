/*
 * Declares the variables of the app-selection screen layout: a view model, a list adapter and a
 * click proxy. Each is held in a protected field that the subclass setter writes before requesting
 * a rebind, and each getter returns that field, null until set.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_select_app_activity.
 */
public abstract class WifimSelectAppActivityBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.wifimigration.viewmodel.WifimSelectAppViewModel mViewModel;

  /**
   * Named plain adapter here, so setVariable matches it by BR.adapter.
   */
  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAppAdapter mAdapter;

  /**
   * Its buttonSure is what the confirm text's click handler calls in the subclass.
   */
  @Bindable
  protected cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectAppActivity.ProxyClick mClick;

  protected WifimSelectAppActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifimSelectAppViewModel viewModel);

  @Nullable
  public cn.u3.mobile.wifimigration.viewmodel.WifimSelectAppViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAppAdapter adapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAppAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectAppActivity.ProxyClick click);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectAppActivity.ProxyClick getClick() {
    return mClick;
  }
}
