/*
 * Declares the binding for a ring-tone list section: a frame holding a RecyclerView. It is driven
 * by a HomeSearchFrViewModel supplying the data and a HomeSearchRingAdapter rendering it.
 * Subclasses apply both variables, and the getters return the last values set.
 */
package cn.u3.mobile.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeSearchRecyclerViewRingBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.home.viewmodel.HomeSearchFrViewModel mViewModel;

  @Bindable
  protected cn.u3.mobile.home.ui.adapter.HomeSearchRingAdapter mAdapter;

  protected HomeSearchRecyclerViewRingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store into mViewModel and schedule a rebind; the list is read from the
   * view model only when bindings run.
   */
  public abstract void setViewModel(@Nullable cn.u3.mobile.home.viewmodel.HomeSearchFrViewModel viewModel);

  @Nullable
  public cn.u3.mobile.home.viewmodel.HomeSearchFrViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store into mAdapter; it is handed to the RecyclerView together with the
   * current list on each bind pass.
   */
  public abstract void setAdapter(@Nullable cn.u3.mobile.home.ui.adapter.HomeSearchRingAdapter adapter);

  @Nullable
  public cn.u3.mobile.home.ui.adapter.HomeSearchRingAdapter getAdapter() {
    return mAdapter;
  }
}
