package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_about_us_activity; the layout binds no variable.
 */
public abstract class MyAboutUsActivityBinding extends ViewDataBinding {
  protected MyAboutUsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
