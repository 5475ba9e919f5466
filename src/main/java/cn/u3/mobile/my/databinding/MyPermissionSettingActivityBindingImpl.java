/*
 * Connects the permission RecyclerView to the view model's adapterDatas LiveData. setViewModel
 * sets bit 0x2 and setAdapter sets 0x4; a change in the observed list sets 0x1 through
 * onFieldChange. Each of these requests a rebind. executeBindings takes and clears the bits, moves
 * the LiveData observer to the current list and passes the adapter and list to
 * RecyclerViewDataBindingAdapter.bindList.
 */
package cn.u3.mobile.my.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.my.BR;
import cn.u3.mobile.my.R;

/**
 * Slots: 0 root, 1 my_permission_rv. Field 0 observes viewModel.adapterDatas, handed to the adapter.
 */
public class MyPermissionSettingActivityBindingImpl extends MyPermissionSettingActivityBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This table makes mapBindings put the view with id my_permission_rv in slot 1, which
    // executeBindings casts to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_permission_rv, 1);
  }

  @NonNull
  private final Object[] bindings;

  /** Any nonzero value means a rebind is pending. */
  private long mDirtyFlags = -1L;

  public MyPermissionSettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private MyPermissionSettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, id 0, for the adapterDatas LiveData.
    super(bindingComponent, root, 1);
    this.bindings = bindings;
    for (Object view : bindings) {
      if (view instanceof View && !(view == root)) ((View) view).setTag(null);
    }
    setRootTag(root);
    // The first pass is scheduled here, so bindList runs even if no setter is ever called; in that
    // case it receives a null adapter and a null list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * An unknown id returns false so the caller knows the variable was not taken. A value of the
   * wrong type fails the cast with a ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((cn.u3.mobile.my.viewmodel.PermissionSettingViewModel) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((cn.u3.mobile.my.ui.adapter.PermissionSettingAdapter) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable cn.u3.mobile.my.viewmodel.PermissionSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable cn.u3.mobile.my.ui.adapter.PermissionSettingAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0 && (fieldId == BR._all)) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs mid-pass marks the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.util.List<cn.u3.mobile.commonsdk.app.utils.permission.Permission>> adapterDatas = mViewModel != null ? mViewModel.getAdapterDatas() : null;
    // Registration runs on every pass, so the list of a replaced view model stops triggering
    // rebinds; a null LiveData removes the observer.
    updateLiveDataRegistration(0, adapterDatas);
    if (dirtyFlags != 0) {
      // The list is null when the view model or its value is missing. The remaining arguments are
      // fixed for this screen.
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList((androidx.recyclerview.widget.RecyclerView) bindings[1], mAdapter, adapterDatas != null ? adapterDatas.getValue() : null, false, false, false, false, 0, false, 0);
    }
  }
}
