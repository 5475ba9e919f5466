/*
 * Base binding type for the activity_main layout, with two static entry points: inflate creates
 * the views from the layout and binds them, while bind wraps views that already exist. Both use
 * the default binding component, and the type declares no variables or view fields.
 */
package cn.u3.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.R;

/**
 * Binding for R.layout.activity_main: no variables, the activity looks its views up by id.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The generic binding returned for this layout id is cast to this type.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
