/*
 * Declares the binding type for a layout with no variables, so it only forwards construction to
 * ViewDataBinding.
 */
package cn.u3.mobile.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeSearchActivity3Binding extends ViewDataBinding {
  protected HomeSearchActivity3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
