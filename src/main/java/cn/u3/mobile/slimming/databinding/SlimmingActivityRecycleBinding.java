/*
 * Declares the recycle screen's bindable inputs: a RecycleViewModel, a RecycleProxyClick, one
 * BaseQuickAdapter for each of the four lists, and the included title binding sliRecycleTitle. The
 * concrete subclass implements the setters and pairs each adapter with the matching list LiveData
 * from the view model when it binds. The getters only return the stored fields, so reading an
 * adapter back never starts a binding pass.
 */
package cn.u3.mobile.slimming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.slimming_activity_recycle: four recycled lists in a pager, restore and delete.
 */
public abstract class SlimmingActivityRecycleBinding extends ViewDataBinding {
  /**
   * Child binding of the included title layout. The subclass constructor takes it from its mapped
   * bindings and uses it for the back and end actions and the title texts.
   */
  @NonNull
  public final cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliRecycleTitle;

  @Bindable
  protected cn.u3.mobile.slimming.state.RecycleViewModel mData;

  @Bindable
  protected cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity.RecycleProxyClick mClick;

  /**
   * The adapters are held as raw BaseQuickAdapter. The subclass hands each one, together with its
   * view model list, to RecyclerViewDataBindingAdapter.bindList for its own RecyclerView, so each
   * of the four adapter setters marks its own dirty bit.
   */
  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mPhotoAdapter;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mVideoAdapter;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mAudioAdapter;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mFileAdapter;

  /**
   * _localFieldCount is 4 in the subclass, one slot for each observed list LiveData.
   */
  protected SlimmingActivityRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliRecycleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliRecycleTitle = sliRecycleTitle;
  }

  public abstract void setData(@Nullable cn.u3.mobile.slimming.state.RecycleViewModel data);

  @Nullable
  public cn.u3.mobile.slimming.state.RecycleViewModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity.RecycleProxyClick click);

  @Nullable
  public cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity.RecycleProxyClick getClick() {
    return mClick;
  }

  public abstract void setPhotoAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter photoAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getPhotoAdapter() {
    return mPhotoAdapter;
  }

  public abstract void setVideoAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter videoAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getVideoAdapter() {
    return mVideoAdapter;
  }

  public abstract void setAudioAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter audioAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getAudioAdapter() {
    return mAudioAdapter;
  }

  public abstract void setFileAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter fileAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getFileAdapter() {
    return mFileAdapter;
  }
}
