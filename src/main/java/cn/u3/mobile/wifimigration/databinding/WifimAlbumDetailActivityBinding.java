/*
 * Declares the three values the album-detail screen binds to: a view model, an image-node adapter
 * and a click handler. Each value is kept in a protected field that the subclass fills through the
 * abstract setter. The getters return the last value set, or null before any set.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_album_detail_activity.
 */
public abstract class WifimAlbumDetailActivityBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.wifimigration.viewmodel.WifimAlbumDetailViewModel mViewModel;

  @Bindable
  protected cn.u3.mobile.commonsdk.app.ui.adapter.WifimImageNodeAdapter mWifimImageNodeAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.activity.old_send.WifimAlbumDetailActivity.ProxyClick mClick;

  protected WifimAlbumDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation must assign mViewModel, because getViewModel reads it directly.
   */
  public abstract void setViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifimAlbumDetailViewModel viewModel);

  @Nullable
  public cn.u3.mobile.wifimigration.viewmodel.WifimAlbumDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWifimImageNodeAdapter(@Nullable cn.u3.mobile.commonsdk.app.ui.adapter.WifimImageNodeAdapter wifimImageNodeAdapter);

  @Nullable
  public cn.u3.mobile.commonsdk.app.ui.adapter.WifimImageNodeAdapter getWifimImageNodeAdapter() {
    return mWifimImageNodeAdapter;
  }

  /**
   * A null handler is allowed; the subclass then removes the button's click listener.
   */
  public abstract void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimAlbumDetailActivity.ProxyClick click);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.activity.old_send.WifimAlbumDetailActivity.ProxyClick getClick() {
    return mClick;
  }
}
