/*
 * Implements the settings binding with a dirty-flag word and a rebind step that pushes the
 * notification state into the switch. Bit 0x1 marks a change reported by the observed
 * notificationOn LiveData, 0x2 marks a newly assigned view model, and 0x4 marks a full
 * invalidation. executeBindings reads and clears the flags under the lock, so a change that
 * arrives during a rebind sets bits for the next rebind.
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
 * Slots: 0 root, 1 notification switch. Field 0 observes viewModel.notificationOn.
 */
public class MySettingActivityBindingImpl extends MySettingActivityBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final Object[] bindings;

  /** Any nonzero value means a rebind is pending. */
  private long mDirtyFlags = -1L;

  public MySettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array, root then switch, from the inflated root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private MySettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.bindings = bindings;
    for (Object view : bindings) {
      if (view instanceof View && !(view == root)) ((View) view).setTag(null);
    }
    setRootTag(root);
    // Marks everything dirty so the first executeBindings sets the switch even before a view model
    // arrives. With no view model, the switch shows unchecked.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((cn.u3.mobile.my.viewmodel.MySettingViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable cn.u3.mobile.my.viewmodel.MySettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes the base class schedule a rebind. Changes from any other slot or field
    // id are ignored.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> notificationOn = mViewModel != null ? mViewModel.getNotificationOn() : null;
    // Runs on every pass, dirty or not, so slot 0 follows the current view model's LiveData and
    // drops the old one when the view model is replaced or null.
    updateLiveDataRegistration(0, notificationOn);
    if (dirtyFlags != 0) {
      Boolean on = notificationOn != null ? notificationOn.getValue() : null;
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked((android.widget.CompoundButton) bindings[1], Boolean.TRUE.equals(on));
    }
  }
}
