/*
 * Declares the player screen's bindable PlayerViewModel and PlayerClick, and exposes the included
 * title bar's binding as sliPlayerTitle. The concrete subclass implements the setters and drives
 * the title bar from its own binding pass.
 */
package cn.u3.mobile.slimming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.slimming_activity_player: the audio name and artist, previous, play/pause and next.
 */
public abstract class SlimmingActivityPlayerBinding extends ViewDataBinding {
  /**
   * Child binding of the included title layout. The subclass constructor takes it from its mapped
   * bindings, and it stays fixed for the life of this binding.
   */
  @NonNull
  public final cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliPlayerTitle;

  @Bindable
  protected cn.u3.mobile.slimming.state.PlayerViewModel mData;

  @Bindable
  protected cn.u3.mobile.slimming.ui.page.audio.SlimmingPlayerActivity.PlayerClick mClick;

  /**
   * _localFieldCount is 2 in the subclass, one slot each for the current-track and playing
   * LiveData.
   */
  protected SlimmingActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliPlayerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliPlayerTitle = sliPlayerTitle;
  }

  public abstract void setData(@Nullable cn.u3.mobile.slimming.state.PlayerViewModel data);

  @Nullable
  public cn.u3.mobile.slimming.state.PlayerViewModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.slimming.ui.page.audio.SlimmingPlayerActivity.PlayerClick click);

  @Nullable
  public cn.u3.mobile.slimming.ui.page.audio.SlimmingPlayerActivity.PlayerClick getClick() {
    return mClick;
  }
}
