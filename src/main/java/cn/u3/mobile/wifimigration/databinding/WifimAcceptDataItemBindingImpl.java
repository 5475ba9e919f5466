/*
 * Binds one received-item row: a name, a count, a status text and a progress bar, all taken from
 * one item bean. Setting the item registers it at observed slot 0 and schedules a rebind. Any
 * later change to the item calls onFieldChange, which marks the row dirty again. executeBindings
 * then recomputes all four views from the current state of the bean.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.wifimigration.BR;
import cn.u3.mobile.wifimigration.R;

/**
 * One dirty bit: any variable or observed field change rebinds every expression.
 */
public class WifimAcceptDataItemBindingImpl extends WifimAcceptDataItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.ProgressBar mboundView4;

  /**
   * Starts nonzero so the row counts as pending before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public WifimAcceptDataItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 5 slots: the root plus four tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WifimAcceptDataItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, used for the item bean in setData.
    super(bindingComponent, root, 1
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    if (BR.data == variableId) {
      setData((cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setData(@Nullable cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem data) {
    // Registration happens before the field is assigned. It moves the observer from any previous
    // item to the new one, or drops it when the new value is null.
    updateRegistration(0, data);
    this.mData = data;
    notifyPropertyChanged(BR.data);
    invalidateAll();
  }

  /**
   * Any change on the observed item dirties the whole row, and returning true tells the base class
   * to schedule the rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before reading, so an item change during the bind marks the row dirty again.
      mDirtyFlags = 0;
    }
    android.content.Context context = getRoot().getContext();
    cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem data = mData;
    // A null item leaves the row's views unchanged. In a reused list row this means the old
    // content stays visible.
    if (data != null) {
      int status = data.getTransmissionStatus();
      mboundView1.setText(data.getName());
      mboundView2.setText(context.getString(R.string.wifim_count, data.getTransmissionNumber(), data.getSelectListSize()));
      // Chooses text by status. For example, 0 gives wifim_item_waiting, 1 with a progress rate of
      // 45 gives wifim_progress formatted with 45, 2 gives wifim_complete, and any other code
      // gives wifim_item_fail.
      mboundView3.setText(status == 0 ? context.getString(R.string.wifim_item_waiting) : status == 1 ? context.getString(R.string.wifim_progress, data.getProgressRate())
          : context.getString(status == 2 ? R.string.wifim_complete : R.string.wifim_item_fail));
      // The bar is set from the progress rate for every status, not only while status is 1.
      mboundView4.setProgress(data.getProgressRate());
    }
  }
}
