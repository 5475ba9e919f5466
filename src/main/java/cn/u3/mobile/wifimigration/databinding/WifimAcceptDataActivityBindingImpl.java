/*
 * Drives the accept-data screen, which has a progress line, a status line, a count and size line,
 * a file list and one action button. The views come from a single view model, an adapter and a
 * click handler. Setting any of the three marks the binding dirty and schedules executeBindings.
 * That method reads the view model's header bean and item-list LiveData and registers both for
 * observation, so later changes also schedule a rebind. A synchronized long flag records whether a
 * bind is pending, and every bind recomputes all the views.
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
public class WifimAcceptDataActivityBindingImpl extends WifimAcceptDataActivityBinding {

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
  private final androidx.recyclerview.widget.RecyclerView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  /**
   * Starts as -1, which is nonzero, so hasPendingBindings reports true even before the
   * constructor's invalidateAll sets it to 1. Zero means the views already reflect the current
   * values.
   */
  private long mDirtyFlags = -1L;

  public WifimAcceptDataActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 6 slots: the root plus five tagged views. There are no included layouts
    // and no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WifimAcceptDataActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves two observed slots: slot 0 holds the header bean and slot 1 holds the item-list
    // LiveData. These match the ids passed to updateRegistration and updateLiveDataRegistration in
    // executeBindings.
    super(bindingComponent, root, 2
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the screen is drawn once even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag can be written from setters and field-change callbacks on other threads, so every
    // read and write holds this lock.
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
    if (BR.wifimAcceptDataViewModel == variableId) {
      setWifimAcceptDataViewModel((cn.u3.mobile.wifimigration.viewmodel.WifimAcceptDataViewModel) variable);
    }
    else if (BR.wifiAcceptDataAdapter == variableId) {
      setWifiAcceptDataAdapter((cn.u3.mobile.wifimigration.ui.adapter.WifiAcceptDataAdapter) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.wifimigration.ui.activity.new_receiving.WifimAcceptDataActivity.ProxyClick) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setWifimAcceptDataViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifimAcceptDataViewModel wifimAcceptDataViewModel) {
    this.mWifimAcceptDataViewModel = wifimAcceptDataViewModel;
    notifyPropertyChanged(BR.wifimAcceptDataViewModel);
    invalidateAll();
  }

  @Override
  public void setWifiAcceptDataAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifiAcceptDataAdapter wifiAcceptDataAdapter) {
    this.mWifiAcceptDataAdapter = wifiAcceptDataAdapter;
    notifyPropertyChanged(BR.wifiAcceptDataAdapter);
    invalidateAll();
  }

  @Override
  public void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.new_receiving.WifimAcceptDataActivity.ProxyClick click) {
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
      // The flag is cleared before any value is read. A change that arrives mid-bind therefore
      // sets it back to 1 and causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    android.content.Context context = getRoot().getContext();
    cn.u3.mobile.wifimigration.viewmodel.WifimAcceptDataViewModel viewModel = mWifimAcceptDataViewModel;
    cn.u3.mobile.wifimigration.data.bean.TransmissionHeaderBean header = null;
    java.util.List<?> data = null;
    if (viewModel != null) {
      header = viewModel.getHeaderDataBean();
      // Registers the list LiveData at slot 1 before reading its value, so each later update to
      // the list brings the binding back here.
      updateLiveDataRegistration(1, viewModel.getWifiOldSendLoadItems());
      data = viewModel.getWifiOldSendLoadItems().getValue();
    }
    // This runs even when viewModel is null. Passing null drops the observer on the previous
    // header, so a detached bean can no longer trigger rebinds.
    updateRegistration(0, header);
    // When there is no header, the four header-driven text views keep whatever they showed before.
    if (header != null) {
      int status = header.getTransmissionAllStatus();
      mboundView1.setText(context.getString(R.string.wifim_progress, header.getTransmissionProgress()));
      // Selects a status string by code. For example, status 0 gives wifim_transmitting, 1 gives
      // wifim_transmission_complete, and 2 or any other value gives
      // wifim_transmission_interrupted.
      mboundView2.setText(status == 0 ? R.string.wifim_transmitting : status == 1 ? R.string.wifim_transmission_complete : R.string.wifim_transmission_interrupted);
      // Joins the formatted count with raw size and speed values. If the file size is "12MB", the
      // total is "40MB" and the speed is "2MB/s", the tail reads "  12MB/40MB  2MB/s".
      mboundView3.setText(context.getString(R.string.wifim_count, header.getTransmissionNumber(), header.getTransmissionAllCount())
          + "  " + header.getTransmissionFileSize() + "/" + header.getTransmissionAllSize() + "  " + header.getTransmissionSpeed());
      // The button shows wifim_cancel only while status is 0, and wifim_complete for every other
      // status.
      mboundView5.setText(status == 0 ? R.string.wifim_cancel : R.string.wifim_complete);
    }
    // Runs on every bind, even with a null adapter or null data, so the helper must accept both.
    cn.u3.mobile.wifimigration.ui.binding.WifimBindingAdapter.bindAdapter(mboundView4, mWifiAcceptDataAdapter, data);
    // Copies the handler into a final local so the lambda keeps the handler present at bind time.
    // A later setClick triggers a rebind that installs a new listener.
    final cn.u3.mobile.wifimigration.ui.activity.new_receiving.WifimAcceptDataActivity.ProxyClick click = mClick;
    // A null handler clears the listener instead of leaving a stale one attached.
    mboundView5.setOnClickListener(click == null ? null : v -> click.cancelOrConfirm());
  }
}
