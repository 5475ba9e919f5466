/*
 * Declares the home fragment's one variable, mMViewModel, held in a @Bindable field that
 * getMViewModel reads back. The generated subclass implements setMViewModel, which stores into
 * this field and schedules the rebind that writes both counts.
 */
package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_fragment_home: the photo and ringtone counts of mViewModel.
 */
public abstract class MyFragmentHomeBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.my.viewmodel.MyViewModel mMViewModel;

  protected MyFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyViewModel mViewModel);

  @Nullable
  public cn.u3.mobile.my.viewmodel.MyViewModel getMViewModel() {
    return mMViewModel;
  }
}
