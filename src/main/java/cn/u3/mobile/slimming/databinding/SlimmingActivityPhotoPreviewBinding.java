/*
 * Declares the photo preview screen's two bindable variables, a PhotoPreviewViewModel and a
 * PhotoProxyClick. The concrete subclass implements the setters, which mark dirty bits and
 * schedule a rebind. The getters only return the stored fields, so reading one never starts a
 * binding pass.
 */
package cn.u3.mobile.slimming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.slimming_activity_photo_preview: back, deleted count and the three guide steps.
 */
public abstract class SlimmingActivityPhotoPreviewBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.slimming.state.PhotoPreviewViewModel mData;

  @Bindable
  protected cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick mClick;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 2, one
   * slot each for the deleted-count and state LiveData.
   */
  protected SlimmingActivityPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.slimming.state.PhotoPreviewViewModel data);

  @Nullable
  public cn.u3.mobile.slimming.state.PhotoPreviewViewModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick click);

  @Nullable
  public cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick getClick() {
    return mClick;
  }
}
