/*
 * Keeps two text views in step with the photo and ringtone counts of a MyViewModel. Setting the
 * view model, or a change in either observed LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags, moves both LiveData observers to the
 * current view model and writes each count as text. The bits are 0x1 for the photo LiveData, 0x2
 * for the ringtone LiveData, 0x4 for the view model and 0x8 for invalidateAll.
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
 * Slots: 0 root, 1 photo count, 2 ringtone count. Fields 0 and 1 observe the two count LiveData.
 */
public class MyFragmentHomeBindingImpl extends MyFragmentHomeBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final Object[] bindings;

  /** Any nonzero value means a rebind is pending. */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings fills three slots. sViewsWithIds is null, so every bound view is found by its
   * binding tag rather than by its id.
   */
  public MyFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private MyFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.bindings = bindings;
    for (Object view : bindings) {
      if (view instanceof View && !(view == root)) ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough here, because executeBindings only tests whether the snapshot is
      // nonzero.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.mViewModel == variableId) {
      setMViewModel((cn.u3.mobile.my.viewmodel.MyViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setMViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyViewModel MViewModel) {
    this.mMViewModel = MViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.mViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A LiveData change arrives as BR._all. Field 0 marks the photo bit and field 1 the ringtone
    // bit; anything else returns false and schedules nothing.
    if (localFieldId == 0 && (fieldId == BR._all)) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (localFieldId == 1 && (fieldId == BR._all)) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock. A setter that runs during the pass then
    // sets its bit again and causes another pass, instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Integer> photoCount = mMViewModel != null ? mMViewModel.getPhotoCount() : null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> ringCount = mMViewModel != null ? mMViewModel.getRingCount() : null;
    // Registration runs on every pass, so a new view model moves the observers to its LiveData. A
    // null LiveData removes the earlier observer.
    updateLiveDataRegistration(0, photoCount);
    updateLiveDataRegistration(1, ringCount);
    if (dirtyFlags != 0) {
      Integer photo = photoCount != null ? photoCount.getValue() : null;
      Integer ring = ringCount != null ? ringCount.getValue() : null;
      // A null view model or an unset value shows "0"; a value of 12 shows "12".
      androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) bindings[1], String.valueOf(photo == null ? 0 : photo));
      androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) bindings[2], String.valueOf(ring == null ? 0 : ring));
    }
  }
}
