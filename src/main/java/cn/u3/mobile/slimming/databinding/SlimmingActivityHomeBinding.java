/*
 * Holds the variables and the included title binding for the home layout. The setters are abstract
 * so that the concrete binding can mark dirty state and request a rebind. The getters return the
 * last value set, which may be null.
 */
package cn.u3.mobile.slimming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.slimming_activity_home: the five slimming entries and the photo scan results.
 */
public abstract class SlimmingActivityHomeBinding extends ViewDataBinding {
  /**
   * Child binding for the included title bar. The concrete class passes its lifecycle owner,
   * invalidation and binding passes on to it.
   */
  @NonNull
  public final cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliHomeTitle;

  @Bindable
  protected cn.u3.mobile.slimming.state.SlimmingHomeViewModel mData;

  @Bindable
  protected cn.u3.mobile.slimming.ui.page.home.SlimmingNewHomeActivity.HomeProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the home
   * implementation passes 2.
   */
  protected SlimmingActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliHomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliHomeTitle = sliHomeTitle;
  }

  public abstract void setData(@Nullable cn.u3.mobile.slimming.state.SlimmingHomeViewModel data);

  @Nullable
  public cn.u3.mobile.slimming.state.SlimmingHomeViewModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.slimming.ui.page.home.SlimmingNewHomeActivity.HomeProxyClick click);

  @Nullable
  public cn.u3.mobile.slimming.ui.page.home.SlimmingNewHomeActivity.HomeProxyClick getClick() {
    return mClick;
  }
}
