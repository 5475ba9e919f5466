/*
 * Base binding for a layout with no variables: it only passes the component, root view and
 * observed-slot count on to ViewDataBinding.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_scancode_migration_activity.
 */
public abstract class WifimScancodeMigrationActivityBinding extends ViewDataBinding {
  protected WifimScancodeMigrationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
