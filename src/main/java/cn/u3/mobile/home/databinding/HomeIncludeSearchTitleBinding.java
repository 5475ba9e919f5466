/*
 * Declares the binding type for a search title layout that holds one HomeSearchStatus variable.
 * Subclasses supply setViewStatus, which stores the value and schedules a rebind; the getter only
 * reads the stored field.
 */
package cn.u3.mobile.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeIncludeSearchTitleBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.home.data.bean.HomeSearchStatus mViewStatus;

  protected HomeIncludeSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewStatus(@Nullable cn.u3.mobile.home.data.bean.HomeSearchStatus viewStatus);

  @Nullable
  public cn.u3.mobile.home.data.bean.HomeSearchStatus getViewStatus() {
    return mViewStatus;
  }
}
