/*
 * Declares the feedback screen binding with one variable, the MyFeedbackViewModel. getViewModel
 * returns the last value set, which is null before any set. The implementation supplies
 * setViewModel, which marks the binding dirty and rebinds.
 */
package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_feedback_activity: the feedback form, two-way bound to viewModel.myFeedbackBean.
 */
public abstract class MyFeedbackActivityBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.my.viewmodel.MyFeedbackViewModel mViewModel;

  protected MyFeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyFeedbackViewModel viewModel);

  @Nullable
  public cn.u3.mobile.my.viewmodel.MyFeedbackViewModel getViewModel() {
    return mViewModel;
  }
}
