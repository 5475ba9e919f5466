/*
 * Binds the app detail layout to its three variables. The constructor captures the eight mapped
 * views, clears their tags and starts dirty. setVariable routes by id to the typed setters, which
 * store the value and request a rebind. executeBindings then observes the LiveData from
 * getDetailData and getDetailInfo, shows the app name, hands the rows and adapter to bindList, and
 * wires four click listeners from the click proxy.
 */
package cn.u3.mobile.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.u3.mobile.device.BR;
import cn.u3.mobile.device.R;

/**
 * One dirty bit: a new variable, a change of an observed LiveData or bean, or invalidateAll sets
 * it, and executeBindings then rebinds every view.
 */
public class DeviceActivityAppDetailBindingImpl extends DeviceActivityAppDetailBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only device_menu_sl is found by id, in slot 7; mapBindings fills the other slots from the
    // bound views.
    sViewsWithIds.put(R.id.device_menu_sl, 7);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;

  private long mDirtyFlags = -1L;

  public DeviceActivityAppDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, indexes 0 to 7, one for each mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private DeviceActivityAppDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves two observed-field slots, which the two LiveData registrations in
    // executeBindings use; slot 3 becomes deviceMenuIv and slot 7 becomes deviceMenuSl.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.deviceMenuIv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Returns true for the three known ids and false for any other, so an unknown id is reported
    // rather than silently ignored.
    if (BR.data == variableId) {
      setData((cn.u3.mobile.device.state.DeviceAppDetailViewModel) variable);
    }
    else if (BR.detailAdapter == variableId) {
      setDetailAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.device.ui.activity.DeviceAppDetailActivity.DeviceAppClickProxy) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setData(@Nullable cn.u3.mobile.device.state.DeviceAppDetailViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear of the new value before the rebind is scheduled.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setDetailAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter DetailAdapter) {
    this.mDetailAdapter = DetailAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.detailAdapter);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable cn.u3.mobile.device.ui.activity.DeviceAppDetailActivity.DeviceAppClickProxy Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change on either LiveData marks the binding dirty, whatever its field id; returning true
    // makes the base class schedule a rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock: a setter that runs during this pass sets the bit again,
      // so its change is bound on the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nothing has changed since the last pass, so the views are left as they are.
    if (dirtyFlags == 0) {
      return;
    }
    cn.u3.mobile.device.state.DeviceAppDetailViewModel data = mData;
    final cn.u3.mobile.device.ui.activity.DeviceAppDetailActivity.DeviceAppClickProxy click = mClick;
    androidx.lifecycle.LiveData<cn.u3.mobile.device.data.bean.DeviceAppChild> detail = data != null ? data.getDetailData() : null;
    // Moves the slot 0 observer to the current detail LiveData and drops any earlier one; a null
    // view model leaves nothing observed.
    updateLiveDataRegistration(0, detail);
    androidx.lifecycle.LiveData<? extends java.util.List<?>> rows = data != null ? data.getDetailInfo() : null;
    updateLiveDataRegistration(1, rows);
    // The name shows only once detail holds a value; a null view model or an empty LiveData sets
    // null text, which clears the view.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detail != null && detail.getValue() != null ? detail.getValue().getAppName() : null);
    // Passes the current row list, or null, together with the adapter to the shared bindList
    // adapter; the remaining flags and zeros are fixed for this screen.
    cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.mboundView4, mDetailAdapter, rows != null ? rows.getValue() : null, false, false, false, false, 0, false, 0);
    // Back uses the listener the proxy returns, while the next three wrap proxy calls in new
    // lambdas on each pass; a null proxy clears all four listeners.
    this.mboundView1.setOnClickListener(click != null ? click.getBack() : null);
    this.deviceMenuIv.setOnClickListener(click != null ? v -> click.showOrHindMenu() : null);
    this.mboundView5.setOnClickListener(click != null ? v -> click.exportApk() : null);
    this.mboundView6.setOnClickListener(click != null ? v -> click.uninstallApplication() : null);
  }
}
