/*
 * Declares the binding for a layout that shows a summary of a PhotoOtherViewModel's photos. It
 * keeps the bound view model in a bindable field that getData reads, and leaves storing it and
 * scheduling the rebind to the subclass's setData.
 */
package cn.u3.mobile.slimming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.slimming_include_photo_other: the count and size of the other photos.
 */
public abstract class SlimmingIncludePhotoOtherBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.slimming.state.PhotoOtherViewModel mData;

  protected SlimmingIncludePhotoOtherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.slimming.state.PhotoOtherViewModel data);

  @Nullable
  public cn.u3.mobile.slimming.state.PhotoOtherViewModel getData() {
    return mData;
  }
}
