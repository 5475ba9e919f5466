/*
 * Declares the video selection screen binding: a view model, a node adapter and a click handler.
 * Each has a getter and an abstract setter, which the subclass implements to store the value and
 * schedule a rebind. The single recycler view is exposed as the public rvAudio field, fixed at
 * construction, so screen code can reach it directly.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_select_video_activity.
 */
public abstract class WifimSelectVideoActivityBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument; the subclass passes the view found at bindings index
   * 1.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAudio;

  @Bindable
  protected cn.u3.mobile.wifimigration.viewmodel.WifimSelectVideoViewModel mViewModel;

  @Bindable
  protected cn.u3.mobile.commonsdk.app.ui.adapter.WifimVideoNodeAdapter mWifimVideoNodeAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectVideoActivity.ProxyClick mClick;

  protected WifimSelectVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAudio = rvAudio;
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifimSelectVideoViewModel viewModel);

  @Nullable
  public cn.u3.mobile.wifimigration.viewmodel.WifimSelectVideoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWifimVideoNodeAdapter(@Nullable cn.u3.mobile.commonsdk.app.ui.adapter.WifimVideoNodeAdapter wifimVideoNodeAdapter);

  @Nullable
  public cn.u3.mobile.commonsdk.app.ui.adapter.WifimVideoNodeAdapter getWifimVideoNodeAdapter() {
    return mWifimVideoNodeAdapter;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectVideoActivity.ProxyClick click);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectVideoActivity.ProxyClick getClick() {
    return mClick;
  }
}
