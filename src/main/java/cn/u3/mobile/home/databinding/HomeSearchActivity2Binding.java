/*
 * Declares the binding type for a layout holding a SearchViewModel and two adapters: a
 * HomeSearchAdapter named adapter2 and a HomeTextRelatedAdapter. Subclasses implement the three
 * setters, each storing its value and scheduling a rebind, while the getters return the stored
 * fields.
 */
package cn.u3.mobile.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeSearchActivity2Binding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.home.viewmodel.SearchViewModel mViewModel;

  @Bindable
  protected cn.u3.mobile.home.ui.adapter.HomeSearchAdapter mAdapter2;

  /**
   * Adapter for the list of related strings. It is kept apart from adapter2, which shows related
   * history entries in the other list.
   */
  @Bindable
  protected cn.u3.mobile.home.ui.adapter.HomeTextRelatedAdapter mHomeTextRelatedAdapter;

  protected HomeSearchActivity2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.home.viewmodel.SearchViewModel viewModel);

  @Nullable
  public cn.u3.mobile.home.viewmodel.SearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter2(@Nullable cn.u3.mobile.home.ui.adapter.HomeSearchAdapter adapter2);

  @Nullable
  public cn.u3.mobile.home.ui.adapter.HomeSearchAdapter getAdapter2() {
    return mAdapter2;
  }

  public abstract void setHomeTextRelatedAdapter(@Nullable cn.u3.mobile.home.ui.adapter.HomeTextRelatedAdapter homeTextRelatedAdapter);

  @Nullable
  public cn.u3.mobile.home.ui.adapter.HomeTextRelatedAdapter getHomeTextRelatedAdapter() {
    return mHomeTextRelatedAdapter;
  }
}
