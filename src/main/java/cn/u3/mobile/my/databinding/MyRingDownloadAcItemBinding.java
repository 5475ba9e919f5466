/*
 * Declares the two variables of a ringtone download row, an AudioEntity item and a
 * MyRingDownloadViewModel, each held in a @Bindable field with a getter. The generated subclass
 * implements both setters, and its rebind writes the item's file name, a status text and a pause
 * or play icon.
 */
package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_ring_download_ac_item: one unfinished download.
 */
public abstract class MyRingDownloadAcItemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity mItemData;

  @Bindable
  protected cn.u3.mobile.my.viewmodel.MyRingDownloadViewModel mMViewModel;

  protected MyRingDownloadAcItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity itemData);

  @Nullable
  public cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity getItemData() {
    return mItemData;
  }

  public abstract void setMViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyRingDownloadViewModel mViewModel);

  @Nullable
  public cn.u3.mobile.my.viewmodel.MyRingDownloadViewModel getMViewModel() {
    return mMViewModel;
  }
}
