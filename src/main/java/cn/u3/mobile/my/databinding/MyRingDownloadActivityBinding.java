package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_ring_download_activity; the list is filled by MyRingDownloadActivity.
 */
public abstract class MyRingDownloadActivityBinding extends ViewDataBinding {
  protected MyRingDownloadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
