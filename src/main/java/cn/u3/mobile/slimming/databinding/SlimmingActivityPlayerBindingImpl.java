/*
 * Binds the player layout to a PlayerViewModel, a PlayerClick and an included title bar. Setters
 * and LiveData callbacks OR bits into mDirtyFlags. executeBindings clears the mask, observes the
 * current track and the playing flag again, refreshes the track text, the play/pause label and the
 * listeners, and then runs the title bar's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each passed on to the title binding so that parent and child stay in step.
 */
package cn.u3.mobile.slimming.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.slimming.BR;

/**
 * Dirty bits: 0x1 dataCurrent, 0x2 dataIsPlaying, 0x4 data, 0x8 click, 0x10 all (the one-time bindings).
 */
public class SlimmingActivityPlayerBindingImpl extends SlimmingActivityPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven binding slots; the include declared on the root (index 0) puts the title layout's
    // binding in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"public_include_binding_title"}, new int[] {6}, new int[] {cn.u3.mobile.commonsdk.R.layout.public_include_binding_title});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView5;

  public SlimmingActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven matches the slot count of sIncludes, and slot 6 holds the included title binding, not
    // a view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SlimmingActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed LiveData slots: 0 for the current track and 1 for the
    // playing flag.
    super(bindingComponent, root, 2
        , (cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    // Registers the title as a child binding, so that its changes and pending passes are tied to
    // this binding.
    setContainedBinding(this.sliPlayerTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    // The title is invalidated as well, so its own fields are reapplied on the next pass.
    sliPlayerTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar counts as pending for this binding too.
    if (sliPlayerTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((cn.u3.mobile.slimming.state.PlayerViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.slimming.ui.page.audio.SlimmingPlayerActivity.PlayerClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable cn.u3.mobile.slimming.state.PlayerViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  public void setClick(@Nullable cn.u3.mobile.slimming.ui.page.audio.SlimmingPlayerActivity.PlayerClick Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the title binding the same owner, so any LiveData it observes follows the same
    // lifecycle.
    sliPlayerTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // every field is a LiveData; a new value marks its bit
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
      synchronized(this) {
        // Slot 0 sets 0x1 (current track) and slot 1 sets 0x2 (isPlaying); true schedules a
        // rebind.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.slimming.state.PlayerViewModel data = mData;
    cn.u3.mobile.slimming.ui.page.audio.SlimmingPlayerActivity.PlayerClick click = mClick;
    androidx.lifecycle.MutableLiveData<cn.u3.mobile.slimming.data.database.AudioTable> dataCurrent = data != null ? data.getCurrent() : null;
    updateLiveDataRegistration(0, dataCurrent);
    // A null view model or a null LiveData leaves the track null, and each later read checks for
    // that.
    cn.u3.mobile.slimming.data.database.AudioTable dataCurrentValue = dataCurrent != null ? dataCurrent.getValue() : null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsPlaying = data != null ? data.isPlaying() : null;
    updateLiveDataRegistration(1, dataIsPlaying);
    java.lang.Boolean dataIsPlayingValue = dataIsPlaying != null ? dataIsPlaying.getValue() : null;
    if ((dirtyFlags & 0x10L) != 0) {
      // The title text comes from a string resource only on the 0x10 pass, that is, at
      // construction or after invalidateAll.
      sliPlayerTitle.setTitleText(getRoot().getResources().getString(cn.u3.mobile.slimming.R.string.slimming_player_title));
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // Mask 0x15 is all, data and current. A null track sets both the name and the artist views
      // to null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, dataCurrentValue != null ? dataCurrentValue.getName() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, dataCurrentValue != null ? dataCurrentValue.getArtist() : null);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      // Only Boolean.TRUE selects slimming_pause; false and null both select slimming_play. For
      // example, isPlaying true puts the pause string on mboundView4.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, getRoot().getResources().getString(java.lang.Boolean.TRUE.equals(dataIsPlayingValue) ? cn.u3.mobile.slimming.R.string.slimming_pause : cn.u3.mobile.slimming.R.string.slimming_play));
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // These listeners come from PlayerClick getters rather than fixed callbacks, so they are set
      // again under 0x18 whenever click changes; a null click clears all four, including the
      // title's back action.
      mboundView3.setOnClickListener(click != null ? click.getPrevious() : null);
      mboundView4.setOnClickListener(click != null ? click.getPlay() : null);
      mboundView5.setOnClickListener(click != null ? click.getNext() : null);
      sliPlayerTitle.setBackClick(click != null ? click.getBack() : null);
    }
    // Runs after the title setters above, so the title text and back click applied in this pass
    // reach the title's views in the same pass.
    executeBindingsOn(sliPlayerTitle);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
