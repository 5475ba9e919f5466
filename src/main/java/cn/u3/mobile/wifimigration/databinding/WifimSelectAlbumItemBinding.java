/*
 * Declares the single variable of an album list row, a PhotoAlbumBean; the subclass setter stores
 * and observes it, and getPhotoAlbum returns the last value set, or null.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_select_album_item.
 */
public abstract class WifimSelectAlbumItemBinding extends ViewDataBinding {
  /**
   * Read by the subclass's executeBindings to fill the row.
   */
  @Bindable
  protected cn.u3.mobile.wifimigration.data.bean.PhotoAlbumBean mPhotoAlbum;

  protected WifimSelectAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPhotoAlbum(@Nullable cn.u3.mobile.wifimigration.data.bean.PhotoAlbumBean photoAlbum);

  @Nullable
  public cn.u3.mobile.wifimigration.data.bean.PhotoAlbumBean getPhotoAlbum() {
    return mPhotoAlbum;
  }
}
