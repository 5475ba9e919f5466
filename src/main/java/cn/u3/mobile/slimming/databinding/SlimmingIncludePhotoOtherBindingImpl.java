/*
 * Binds a PhotoOtherViewModel to a two-view layout and writes a summary of its otherSource list
 * into the text view. Setting new data, or a new value arriving in otherSource, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, moves the LiveData observer to the current otherSource, and rewrites the text if
 * any bit was set.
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
 * Dirty bits: 0x1 dataOtherSource, 0x2 data, 0x4 all (the one-time bindings).
 */
public class SlimmingIncludePhotoOtherBindingImpl extends SlimmingIncludePhotoOtherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  public SlimmingIncludePhotoOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's two bound views (count 2), with no included layouts and no
    // id-only views. Index 0 is the root LinearLayout and index 1 is the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SlimmingIncludePhotoOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields: the otherSource LiveData at local id 0, which
    // matches the range check in onFieldChange.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The constructor ends by marking everything dirty, so the first executeBindings sets the text
    // even before any data is supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR: any pending bits are replaced by the full-refresh bit,
      // and the 0x7 mask in executeBindings still catches that bit.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.data is accepted. Any other id leaves the binding untouched and returns false. A
    // value of the wrong type throws ClassCastException in the cast.
    if (BR.data == variableId) {
      setData((cn.u3.mobile.slimming.state.PhotoOtherViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable cn.u3.mobile.slimming.state.PhotoOtherViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of the binding are told that data changed. requestRebind then schedules
    // executeBindings instead of running it immediately.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // every field is a LiveData; a new value marks its bit
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        // Only one field is observed, so the only id that passes the check is 0, and 1L << 0 sets
        // bit 0x1.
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
      // Reading and zeroing the flags in one locked step means a change that arrives during
      // binding sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.slimming.state.PhotoOtherViewModel data = mData;
    // When there is no data object, otherSource is null and the summary is computed from a null
    // list.
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.ImageChild>> dataOtherSource = data != null ? data.getOtherSource() : null;
    // This runs on every pass, so when setData swaps the view model, the observer moves from the
    // old otherSource to the new one, or is dropped when the new one is null.
    updateLiveDataRegistration(0, dataOtherSource);
    java.util.List<cn.u3.mobile.slimming.data.mode.ImageChild> dataOtherSourceValue = dataOtherSource != null ? dataOtherSource.getValue() : null;
    // The 0x7 mask covers all three bits, so a new list value, a new data object or a full refresh
    // each rewrite the text. For example, a LiveData update leaves 0x1, and 0x1 & 0x7 = 1.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, cn.u3.mobile.slimming.utils.SlimmingExtKt.photoSummary(dataOtherSourceValue));
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
