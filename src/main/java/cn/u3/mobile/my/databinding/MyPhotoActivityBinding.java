package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_photo_activity; the list is filled by MyPhotoActivity.
 */
public abstract class MyPhotoActivityBinding extends ViewDataBinding {
  protected MyPhotoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
