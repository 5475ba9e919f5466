/*
 * Declares the bindable view model, click proxy and list adapter for the big-photo layout, along
 * with the included title binding. The concrete class implements each setter so it can mark a
 * dirty bit and request a rebind. Each getter returns the last value set, possibly null.
 */
package cn.u3.mobile.slimming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.slimming_activity_photo_big: sort menu, photo grid, select-all and delete.
 */
public abstract class SlimmingActivityPhotoBigBinding extends ViewDataBinding {
  @NonNull
  public final cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliBigTitle;

  @Bindable
  protected cn.u3.mobile.slimming.state.PhotoBigViewModel mData;

  @Bindable
  protected cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoBigActivity.PhotoBigProxyClick mClick;

  /**
   * A raw BaseQuickAdapter: the concrete binding hands it, together with the view model's photo
   * list, to the list binding adapter for the RecyclerView.
   */
  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mBigAdapter;

  /**
   * The big-photo implementation passes 2 here, one for each observed LiveData.
   */
  protected SlimmingActivityPhotoBigBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliBigTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliBigTitle = sliBigTitle;
  }

  public abstract void setData(@Nullable cn.u3.mobile.slimming.state.PhotoBigViewModel data);

  @Nullable
  public cn.u3.mobile.slimming.state.PhotoBigViewModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoBigActivity.PhotoBigProxyClick click);

  @Nullable
  public cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoBigActivity.PhotoBigProxyClick getClick() {
    return mClick;
  }

  public abstract void setBigAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter bigAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getBigAdapter() {
    return mBigAdapter;
  }
}
