/*
 * Base type for the main activity layout. It declares no bindable variables, so it only carries
 * the root view and the constructor that subclasses must call.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_activity_main.
 */
public abstract class WifimActivityMainBinding extends ViewDataBinding {
  protected WifimActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
