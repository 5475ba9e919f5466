/*
 * Shows file-transfer progress: three text views describe progress, status and counts, a recycler
 * view lists the items, and a bottom button text switches between cancel and complete. The header
 * bean is observed in slot 0 and the item list LiveData in slot 1. A change in either, or a call
 * to any setter, sets the single dirty flag and requests a rebind. executeBindings clears the
 * flag, re-registers both slots from the current view model and rewrites every view.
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
public class WifimSendDataActivityBindingImpl extends WifimSendDataActivityBinding {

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

  private long mDirtyFlags = -1L;

  public WifimSendDataActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six bound views: the root at 0, text views at 1, 2, 3 and 5, and the recycler view at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WifimSendDataActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    if (BR.wifimSendDataViewModel == variableId) {
      setWifimSendDataViewModel((cn.u3.mobile.wifimigration.viewmodel.WifiScanCodeViewModel) variable);
    }
    else if (BR.wifiSendDataAdapter == variableId) {
      setWifiSendDataAdapter((cn.u3.mobile.wifimigration.ui.adapter.WifiSendDataAdapter) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSendDataActivity.ProxyClick) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setWifimSendDataViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifiScanCodeViewModel wifimSendDataViewModel) {
    this.mWifimSendDataViewModel = wifimSendDataViewModel;
    notifyPropertyChanged(BR.wifimSendDataViewModel);
    invalidateAll();
  }

  @Override
  public void setWifiSendDataAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifiSendDataAdapter wifiSendDataAdapter) {
    this.mWifiSendDataAdapter = wifiSendDataAdapter;
    notifyPropertyChanged(BR.wifiSendDataAdapter);
    invalidateAll();
  }

  @Override
  public void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSendDataActivity.ProxyClick click) {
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
      mDirtyFlags = 0;
    }
    android.content.Context context = getRoot().getContext();
    cn.u3.mobile.wifimigration.viewmodel.WifiScanCodeViewModel viewModel = mWifimSendDataViewModel;
    cn.u3.mobile.wifimigration.data.bean.TransmissionHeaderBean header = null;
    java.util.List<?> data = null;
    if (viewModel != null) {
      // The header is read as a plain value, not LiveData; its changes arrive only because it is
      // registered as an observable in slot 0 below.
      header = viewModel.getHeaderDataBean();
      updateLiveDataRegistration(1, viewModel.getItemList());
      data = viewModel.getItemList().getValue();
    }
    // Runs outside the null check, so slot 0 always follows the current header, including no
    // header when the view model is missing.
    updateRegistration(0, header);
    // A null header leaves the four text views as last set, while the list and click listener are
    // still updated.
    if (header != null) {
      int status = header.getTransmissionAllStatus();
      mboundView1.setText(context.getString(R.string.wifim_progress, header.getTransmissionProgress()));
      // Status 0 shows the transmitting text, 1 the complete text, and any other value, such as 2,
      // the interrupted text.
      mboundView2.setText(status == 0 ? R.string.wifim_transmitting : status == 1 ? R.string.wifim_transmission_complete : R.string.wifim_transmission_interrupted);
      // Example: the count string, two spaces, then "12MB/40MB" built from the sent and total
      // sizes, two more spaces and the speed; each part is concatenated exactly as the header
      // returns it.
      mboundView3.setText(context.getString(R.string.wifim_count, header.getTransmissionNumber(), header.getTransmissionAllCount())
          + "  " + header.getTransmissionFileSize() + "/" + header.getTransmissionAllSize() + "  " + header.getTransmissionSpeed());
      // Only status 0 labels the button cancel; 1, 2 or any other value labels it complete, and
      // the same listener calls cancelOrConfirm in every case.
      mboundView5.setText(status == 0 ? R.string.wifim_cancel : R.string.wifim_complete);
    }
    cn.u3.mobile.wifimigration.ui.binding.WifimBindingAdapter.bindAdapter(mboundView4, mWifiSendDataAdapter, data);
    final cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSendDataActivity.ProxyClick click = mClick;
    // The listener is set even when the header is null; a null handler removes it.
    mboundView5.setOnClickListener(click == null ? null : v -> click.cancelOrConfirm());
  }
}
