/*
 * Binds the main device screen. The constructor maps the inflated views. executeBindings reads the
 * view model's tab LiveData and the click proxy, wires the back click on the text view, and hands
 * the tab list and the pager to the tab binding adapter. The tab LiveData is held in observed slot
 * 0, so a new value calls onFieldChange and leads to another pass. setData and setClick both just
 * mark the single bit and request a rebind, so their order does not matter.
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
public class DeviceActivityMainBindingImpl extends DeviceActivityMainBinding {

  /**
   * Puts the two views that carry ids but no expressions into slots 3 and 4 of the bindings array,
   * where the super constructor call reads them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.device_gl_sf, 3);
    sViewsWithIds.put(R.id.device_vp, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final com.google.android.material.tabs.TabLayout mboundView2;

  /**
   * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows the
   * flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public DeviceActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the bindings array size: slots 0 to 2 for the root, back text and tab strip, and slots
    // 3 and 4 for the id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private DeviceActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot is reserved, used by updateLiveDataRegistration(0, ...) in
    // executeBindings.
    super(bindingComponent, root, 1
        , (android.opengl.GLSurfaceView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.tabs.TabLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock pairs with the one in executeBindings, which reads and clears the flags under the
    // same monitor.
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
    if (BR.data == variableId) {
      setData((cn.u3.mobile.device.state.DeviceOverviewViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.device.ui.activity.DeviceMainActivity.DeviceProxyClick) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setData(@Nullable cn.u3.mobile.device.state.DeviceOverviewViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable cn.u3.mobile.device.ui.activity.DeviceMainActivity.DeviceProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing before the views are set means a change that lands mid-pass marks the flags again
      // and gets its own later pass.
      mDirtyFlags = 0;
    }
    if (dirtyFlags == 0) {
      return;
    }
    cn.u3.mobile.device.state.DeviceOverviewViewModel data = mData;
    cn.u3.mobile.device.ui.activity.DeviceMainActivity.DeviceProxyClick click = mClick;
    // Registering on every pass lets slot 0 follow the LiveData of whichever view model is
    // current, so swapping view models retargets the observation.
    androidx.lifecycle.LiveData<? extends java.util.List<cn.u3.mobile.device.data.bean.DeviceTab>> tabs = data != null ? data.getTabInfo() : null;
    updateLiveDataRegistration(0, tabs);
    // A null click proxy leaves the back text view with a null listener.
    this.mboundView1.setOnClickListener(click != null ? click.getBack() : null);
    // getValue() is the list at bind time only; later values arrive through the slot 0 observation
    // and a fresh executeBindings.
    cn.u3.mobile.device.ui.binding.DeviceTabBindingAdapter.bindTabs(this.mboundView2, tabs != null ? tabs.getValue() : null, this.deviceVp);
  }
}
