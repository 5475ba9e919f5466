/*
 * Declares the three variables of a saved-photo row: a PhotoEntity item, the screen's ProxyClick
 * handler and a MyPhotoViewModel, each held in a @Bindable field with a getter. The generated
 * subclass implements the setters, and each setter requests a rebind that loads the photo and
 * wires the delete button.
 */
package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_photo_item: one saved wallpaper with its delete button.
 */
public abstract class MyPhotoItemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity mItemData;

  /**
   * This is read at bind time together with mItemData. If either is null, the delete button gets
   * no listener.
   */
  @Bindable
  protected cn.u3.mobile.my.ui.activity.MyPhotoActivity.ProxyClick mClick;

  @Bindable
  protected cn.u3.mobile.my.viewmodel.MyPhotoViewModel mMViewModel;

  protected MyPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity itemData);

  @Nullable
  public cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity getItemData() {
    return mItemData;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.my.ui.activity.MyPhotoActivity.ProxyClick click);

  @Nullable
  public cn.u3.mobile.my.ui.activity.MyPhotoActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setMViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyPhotoViewModel mViewModel);

  @Nullable
  public cn.u3.mobile.my.viewmodel.MyPhotoViewModel getMViewModel() {
    return mMViewModel;
  }
}
