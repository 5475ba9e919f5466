/*
 * Declares the bindable view model, click proxy and adapter for the other-photo layout, with the
 * included title binding. The concrete binding implements the abstract setters to set a dirty bit
 * and request a rebind. The getters return the last value set, which may be null.
 */
package cn.u3.mobile.slimming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.slimming_activity_photo_other: photo grid, select-all and delete.
 */
public abstract class SlimmingActivityPhotoOtherBinding extends ViewDataBinding {
  @NonNull
  public final cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliOtherTitle;

  @Bindable
  protected cn.u3.mobile.slimming.state.PhotoOtherViewModel mData;

  @Bindable
  protected cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoOtherActivity.PhotoOtherProxyClick mClick;

  /**
   * Passed, with the view model's other-photo list, to the list binding adapter that fills the
   * RecyclerView.
   */
  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mOtherAdapter;

  /**
   * The other-photo implementation passes 1, since only its photo source LiveData is observed.
   */
  protected SlimmingActivityPhotoOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliOtherTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliOtherTitle = sliOtherTitle;
  }

  public abstract void setData(@Nullable cn.u3.mobile.slimming.state.PhotoOtherViewModel data);

  @Nullable
  public cn.u3.mobile.slimming.state.PhotoOtherViewModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoOtherActivity.PhotoOtherProxyClick click);

  @Nullable
  public cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoOtherActivity.PhotoOtherProxyClick getClick() {
    return mClick;
  }

  public abstract void setOtherAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter otherAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getOtherAdapter() {
    return mOtherAdapter;
  }
}
