/*
 * Base type for the new-device receiving layout. It declares no bindable variables and only
 * forwards construction to ViewDataBinding.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_new_receiving_activity.
 */
public abstract class WifimNewReceivingActivityBinding extends ViewDataBinding {
  protected WifimNewReceivingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
