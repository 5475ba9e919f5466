/*
 * Declares the ringtone row binding with three variables: the row's AudioEntity, the
 * MyRingViewModel that supplies edit mode, and the row position. The getters return the last value
 * set, which is null or 0 before any set. The implementation supplies the setters, which mark the
 * binding dirty and schedule a rebind.
 */
package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_audio_item: one ringtone row.
 */
public abstract class MyAudioItemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity mItemData;

  @Bindable
  protected cn.u3.mobile.my.viewmodel.MyRingViewModel mMViewModel;

  @Bindable
  protected int mPosition;

  protected MyAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity itemData);

  @Nullable
  public cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity getItemData() {
    return mItemData;
  }

  public abstract void setMViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyRingViewModel mViewModel);

  @Nullable
  public cn.u3.mobile.my.viewmodel.MyRingViewModel getMViewModel() {
    return mMViewModel;
  }

  /**
   * Takes a primitive int; setVariable unboxes the Integer it receives.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }
}
