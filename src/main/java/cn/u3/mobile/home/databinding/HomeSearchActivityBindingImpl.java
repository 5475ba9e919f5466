/*
 * Binds the search screen: a ConstraintLayout root wrapping four included layouts, the search
 * title and three list layouts. This binding observes nothing itself. Its setters mark dirty bits,
 * and executeBindings passes the view model, its view status and the adapters down to the included
 * bindings, then runs each included binding's own pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to all four children, so the screen refreshes, reports pending
 * work and observes LiveData as one unit.
 */
package cn.u3.mobile.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.home.BR;
import cn.u3.mobile.home.R;

public class HomeSearchActivityBindingImpl extends HomeSearchActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: the root at index 0 and the four included layouts at indices 1 to 4, all placed
    // under the root. The layout names, indices and layout ids are matched by position in the
    // three arrays.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"home_include_search_title", "home_search_activity_1", "home_search_activity_2", "home_search_activity_3"}, new int[] {1, 2, 3, 4}, new int[] {R.layout.home_include_search_title, R.layout.home_search_activity_1, R.layout.home_search_activity_2, R.layout.home_search_activity_3});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final cn.u3.mobile.home.databinding.HomeIncludeSearchTitleBinding homeSearchTitle;

  @NonNull
  private final cn.u3.mobile.home.databinding.HomeSearchActivity1Binding homeSearchActivityInclude1;

  @NonNull
  private final cn.u3.mobile.home.databinding.HomeSearchActivity2Binding homeSearchActivityInclude2;

  @NonNull
  private final cn.u3.mobile.home.databinding.HomeSearchActivity3Binding homeSearchActivityInclude3;

  private long mDirtyFlags = -1L;

  public HomeSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the root view at index 0 and the child binding objects at indices 1 to
    // 4, which the constructor casts in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local field slots, because LiveData observation happens inside the included bindings.
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.homeSearchTitle = (cn.u3.mobile.home.databinding.HomeIncludeSearchTitleBinding) bindings[1];
    // Registers each included binding as contained in this one. The children are later bound from
    // executeBindings through executeBindingsOn.
    setContainedBinding(this.homeSearchTitle);
    this.homeSearchActivityInclude1 = (cn.u3.mobile.home.databinding.HomeSearchActivity1Binding) bindings[2];
    setContainedBinding(this.homeSearchActivityInclude1);
    this.homeSearchActivityInclude2 = (cn.u3.mobile.home.databinding.HomeSearchActivity2Binding) bindings[3];
    setContainedBinding(this.homeSearchActivityInclude2);
    this.homeSearchActivityInclude3 = (cn.u3.mobile.home.databinding.HomeSearchActivity3Binding) bindings[4];
    setContainedBinding(this.homeSearchActivityInclude3);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-refresh bit. It is present in every mask of executeBindings, so all
      // children receive their values on the first pass.
      mDirtyFlags = 0x10L;
    }
    // The children are invalidated too, because their own dirty flags decide which of their views
    // update.
    homeSearchTitle.invalidateAll();
    homeSearchActivityInclude1.invalidateAll();
    homeSearchActivityInclude2.invalidateAll();
    homeSearchActivityInclude3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child can have pending work when this binding has none, for example after a history
    // LiveData update inside the first list layout.
    if (homeSearchTitle.hasPendingBindings()) {
      return true;
    }
    if (homeSearchActivityInclude1.hasPendingBindings()) {
      return true;
    }
    if (homeSearchActivityInclude2.hasPendingBindings()) {
      return true;
    }
    if (homeSearchActivityInclude3.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((cn.u3.mobile.home.viewmodel.SearchViewModel) variable);
    }
    else if (BR.adapter1 == variableId) {
      setAdapter1((cn.u3.mobile.home.ui.adapter.HomeSearchAdapter) variable);
    }
    else if (BR.adapter2 == variableId) {
      setAdapter2((cn.u3.mobile.home.ui.adapter.HomeSearchAdapter) variable);
    }
    else if (BR.homeTextRelatedAdapter == variableId) {
      setHomeTextRelatedAdapter((cn.u3.mobile.home.ui.adapter.HomeTextRelatedAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.u3.mobile.home.viewmodel.SearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setAdapter1(@Nullable cn.u3.mobile.home.ui.adapter.HomeSearchAdapter Adapter1) {
    this.mAdapter1 = Adapter1;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adapter1);
    super.requestRebind();
  }

  @Override
  public void setAdapter2(@Nullable cn.u3.mobile.home.ui.adapter.HomeSearchAdapter Adapter2) {
    this.mAdapter2 = Adapter2;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.adapter2);
    super.requestRebind();
  }

  @Override
  public void setHomeTextRelatedAdapter(@Nullable cn.u3.mobile.home.ui.adapter.HomeTextRelatedAdapter HomeTextRelatedAdapter) {
    this.mHomeTextRelatedAdapter = HomeTextRelatedAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.homeTextRelatedAdapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The children must get the same owner because they, not this binding, observe the view
    // model's LiveData.
    super.setLifecycleOwner(lifecycleOwner);
    homeSearchTitle.setLifecycleOwner(lifecycleOwner);
    homeSearchActivityInclude1.setLifecycleOwner(lifecycleOwner);
    homeSearchActivityInclude2.setLifecycleOwner(lifecycleOwner);
    homeSearchActivityInclude3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed at this level, so every notification is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.home.viewmodel.SearchViewModel viewModel = mViewModel;
    // Mask 0x11 is the view model bit plus full refresh. A null view model gives the title a null
    // status and both list layouts a null view model, so their lists receive null values.
    if ((dirtyFlags & 0x11L) != 0) {
      // read viewModel.viewStatus
      this.homeSearchTitle.setViewStatus(viewModel != null ? viewModel.getViewStatus() : null);
      this.homeSearchActivityInclude1.setViewModel(viewModel);
      this.homeSearchActivityInclude2.setViewModel(viewModel);
    }
    // Each adapter has its own bit. Replacing adapter2 (0x4), for example, resets only the second
    // list layout's adapter.
    if ((dirtyFlags & 0x12L) != 0) {
      this.homeSearchActivityInclude1.setAdapter1(mAdapter1);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.homeSearchActivityInclude2.setAdapter2(mAdapter2);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.homeSearchActivityInclude2.setHomeTextRelatedAdapter(mHomeTextRelatedAdapter);
    }
    // The children run after their variables are set above, so each one binds with the values just
    // passed down. The third layout has no variables and only clears its flags.
    executeBindingsOn(homeSearchTitle);
    executeBindingsOn(homeSearchActivityInclude1);
    executeBindingsOn(homeSearchActivityInclude2);
    executeBindingsOn(homeSearchActivityInclude3);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): adapter1
      flag 2 (0x4L): adapter2
      flag 3 (0x8L): homeTextRelatedAdapter
      flag 4 (0x10L): null
    flag mapping end*/
}
