/*
 * Abstract base for the main device screen binding: it holds the two views callers reach directly,
 * the GL surface and the pager, plus two bindable variables, the overview view model and the click
 * proxy. The subclass decides how setting either variable refreshes the views. Callers set data
 * and click in any order, and the getters only read back the last value set, which may be null.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the device_activity_main layout: back button, tab strip and pages of the device tabs, and the GL view.
 */
public abstract class DeviceActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.opengl.GLSurfaceView deviceGlSf;

  @NonNull
  public final androidx.viewpager.widget.ViewPager deviceVp;

  /**
   * Last view model given to setData; when null, the subclass binds the tab strip with a null
   * list.
   */
  @Bindable
  protected cn.u3.mobile.device.state.DeviceOverviewViewModel mData;

  @Bindable
  protected cn.u3.mobile.device.ui.activity.DeviceMainActivity.DeviceProxyClick mClick;

  /**
   * _localFieldCount is how many observed slots the subclass reserves; the main screen passes 1
   * for the tab LiveData.
   */
  protected DeviceActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.opengl.GLSurfaceView deviceGlSf,
      androidx.viewpager.widget.ViewPager deviceVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceGlSf = deviceGlSf;
    this.deviceVp = deviceVp;
  }

  public abstract void setData(@Nullable cn.u3.mobile.device.state.DeviceOverviewViewModel data);

  @Nullable
  public cn.u3.mobile.device.state.DeviceOverviewViewModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.device.ui.activity.DeviceMainActivity.DeviceProxyClick click);

  @Nullable
  public cn.u3.mobile.device.ui.activity.DeviceMainActivity.DeviceProxyClick getClick() {
    return mClick;
  }
}
