/*
 * Inflates or binds the web view screen layout through the default binding component; the binding
 * carries no data, and callers reach the layout only through its root.
 */
package cn.u3.mobile.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.commonsdk.R;

/**
 * Binding for R.layout.webview_activity: no variables, the activity looks its views up by id.
 */
public abstract class WebviewActivityBinding extends ViewDataBinding {

  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0 because nothing is
   * observed.
   */
  protected WebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WebviewActivityBinding bind(@NonNull View view) {
    return (WebviewActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.webview_activity);
  }
}
