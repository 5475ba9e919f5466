/*
 * Declares the variables of the audio-selection screen layout: a view model, a list adapter and a
 * click proxy. The subclass setter for each writes its protected field and requests a rebind; each
 * getter returns the field as last set, or null.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_select_audio_activity.
 */
public abstract class WifimSelectAudioActivityBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.wifimigration.viewmodel.WifimSelectAudioViewModel mViewModel;

  /**
   * Matched by BR.adapter in the subclass's setVariable, and handed to the list binding together
   * with the view model's data.
   */
  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAudioAdapter mAdapter;

  /**
   * The subclass wires the confirm text's click to this proxy's buttonSure.
   */
  @Bindable
  protected cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectAudioActivity.ProxyClick mClick;

  protected WifimSelectAudioActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifimSelectAudioViewModel viewModel);

  @Nullable
  public cn.u3.mobile.wifimigration.viewmodel.WifimSelectAudioViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAudioAdapter adapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifimSelectAudioAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectAudioActivity.ProxyClick click);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectAudioActivity.ProxyClick getClick() {
    return mClick;
  }
}
