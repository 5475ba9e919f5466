/*
 * Declares the three variables the album-selection screen layout binds: a view model, an album
 * list adapter and a click proxy. The subclass implements each setter to store into the matching
 * protected field and schedule a rebind. The getters here just return the field, so each gives
 * null until its setter has run.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_picture_selection_album_activity.
 */
public abstract class WifimPictureSelectionAlbumActivityBinding extends ViewDataBinding {
  /**
   * Held as protected fields that the subclass's executeBindings reads; writing one directly, not
   * through its setter, would not schedule a rebind.
   */
  @Bindable
  protected cn.u3.mobile.wifimigration.viewmodel.WifimPictureSelectionAlbumViewModel mViewModel;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAlbumAdapter mWifimSelectAlbumAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.activity.old_send.WifimPictureSelectionAlbumActivity.ProxyClick mClick;

  protected WifimPictureSelectionAlbumActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifimPictureSelectionAlbumViewModel viewModel);

  @Nullable
  public cn.u3.mobile.wifimigration.viewmodel.WifimPictureSelectionAlbumViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWifimSelectAlbumAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAlbumAdapter wifimSelectAlbumAdapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAlbumAdapter getWifimSelectAlbumAdapter() {
    return mWifimSelectAlbumAdapter;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimPictureSelectionAlbumActivity.ProxyClick click);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.activity.old_send.WifimPictureSelectionAlbumActivity.ProxyClick getClick() {
    return mClick;
  }
}
