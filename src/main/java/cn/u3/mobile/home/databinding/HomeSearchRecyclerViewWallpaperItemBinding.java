/*
 * Declares the binding for a wallpaper search row. It holds one bindable WallpaperItem, which
 * getItemData returns; the implementation supplies setItemData, which marks the binding dirty and
 * schedules a rebind.
 */
package cn.u3.mobile.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeSearchRecyclerViewWallpaperItemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.commonsdk.app.data.bean.WallpaperItem mItemData;

  protected HomeSearchRecyclerViewWallpaperItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.bean.WallpaperItem itemData);

  @Nullable
  public cn.u3.mobile.commonsdk.app.data.bean.WallpaperItem getItemData() {
    return mItemData;
  }
}
