/*
 * Drives the old-device send screen, which has a selected-size line, an estimated-time line, a
 * file list and one action button. The header bean from the view model is observed at slot 0, and
 * the item-list LiveData at slot 1. A change on either, or a new variable value, marks the binding
 * dirty and schedules executeBindings. That method recomputes every view. A synchronized long flag
 * tracks whether a bind is pending.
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
public class WifimOldsendActivityBindingImpl extends WifimOldsendActivityBinding {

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
  private final androidx.recyclerview.widget.RecyclerView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  /**
   * Starts nonzero so hasPendingBindings is true before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public WifimOldsendActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, two text views, the RecyclerView and the button text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WifimOldsendActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 for the header bean and 1 for the list LiveData.
    super(bindingComponent, root, 2
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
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
    if (BR.wifiOldSendViewModel == variableId) {
      setWifiOldSendViewModel((cn.u3.mobile.wifimigration.viewmodel.WifiOldSendViewModel) variable);
    }
    else if (BR.wifiOldSendSelectFileAdapter == variableId) {
      setWifiOldSendSelectFileAdapter((cn.u3.mobile.wifimigration.ui.adapter.WifiOldSendSelectFileAdapter) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.wifimigration.ui.activity.old_send.WifimigrationOldSendActivity.ProxyClick) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setWifiOldSendViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifiOldSendViewModel wifiOldSendViewModel) {
    this.mWifiOldSendViewModel = wifiOldSendViewModel;
    notifyPropertyChanged(BR.wifiOldSendViewModel);
    invalidateAll();
  }

  @Override
  public void setWifiOldSendSelectFileAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifiOldSendSelectFileAdapter wifiOldSendSelectFileAdapter) {
    this.mWifiOldSendSelectFileAdapter = wifiOldSendSelectFileAdapter;
    notifyPropertyChanged(BR.wifiOldSendSelectFileAdapter);
    invalidateAll();
  }

  @Override
  public void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimigrationOldSendActivity.ProxyClick click) {
    this.mClick = click;
    notifyPropertyChanged(BR.click);
    invalidateAll();
  }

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
      // Cleared before reading, so a header or list change mid-bind schedules another pass.
      mDirtyFlags = 0;
    }
    android.content.Context context = getRoot().getContext();
    cn.u3.mobile.wifimigration.viewmodel.WifiOldSendViewModel viewModel = mWifiOldSendViewModel;
    cn.u3.mobile.wifimigration.data.bean.WifiOldSendHeaderBean header = null;
    java.util.List<?> data = null;
    if (viewModel != null) {
      header = viewModel.getHeaderDataBean();
      // Registers the list LiveData at slot 1 before reading it, so later updates rebind the list.
      updateLiveDataRegistration(1, viewModel.getWifiOldSendLoadItemList());
      data = viewModel.getWifiOldSendLoadItemList().getValue();
    }
    // This runs even with no view model. Passing null removes the observer on the previous header.
    updateRegistration(0, header);
    // Without a header the three header-driven text views keep their previous text.
    if (header != null) {
      // Each value is paired with its own unit. For example, a size of 1.5 with the unit "GB" is
      // formatted into wifim_selected_size as those two arguments.
      mboundView1.setText(context.getString(R.string.wifim_selected_size, header.getAllDataSize(), header.getAllDataSizeUnit()));
      mboundView2.setText(context.getString(R.string.wifim_estimated_time, header.getAllDataTime(), header.getAllDataTimeUnit()));
      // The button shows wifim_next once the header reports the update complete, and
      // wifim_stop_scan until then.
      mboundView4.setText(header.getAllUpdateComplete() ? R.string.wifim_next : R.string.wifim_stop_scan);
    }
    // Runs on every bind, even when the adapter or the list is null.
    cn.u3.mobile.wifimigration.ui.binding.WifimBindingAdapter.bindAdapter(mboundView3, mWifiOldSendSelectFileAdapter, data);
    final cn.u3.mobile.wifimigration.ui.activity.old_send.WifimigrationOldSendActivity.ProxyClick click = mClick;
    // The handler is captured at bind time, and the same method is called whichever label is
    // shown. A null handler clears the listener.
    mboundView4.setOnClickListener(click == null ? null : v -> click.stopScanOrSendData());
  }
}
