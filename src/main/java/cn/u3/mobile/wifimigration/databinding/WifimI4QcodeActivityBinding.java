/*
 * Base type for the QR-code screen layout. It declares no bindable variables and only forwards
 * construction to ViewDataBinding.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_i4_qcode_activity.
 */
public abstract class WifimI4QcodeActivityBinding extends ViewDataBinding {
  protected WifimI4QcodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
