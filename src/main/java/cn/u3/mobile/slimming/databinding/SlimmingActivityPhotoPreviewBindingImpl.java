/*
 * Binds the photo preview layout to a PhotoPreviewViewModel and a PhotoProxyClick through a 64-bit
 * dirty mask. Setters and LiveData change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the mask under the lock, observes the view model's
 * deleteCount and state again, and updates only the views whose inputs changed. Click listeners
 * are attached once and route by source id through _internalCallbackOnClick, which reads mClick at
 * click time, so swapping the handler needs no rebinding of listeners.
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
 * Dirty bits: 0x1 dataDeleteCount, 0x2 dataState, 0x4 data, 0x8 click, 0x10 all (the one-time bindings).
 */
public class SlimmingActivityPhotoPreviewBindingImpl extends SlimmingActivityPhotoPreviewBinding implements cn.u3.mobile.slimming.generated.callback.OnClickListener.Listener {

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
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public SlimmingActivityPhotoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills a six-slot array indexed by each view's binding
    // index; the private constructor then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SlimmingActivityPhotoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: slot 0 for deleteCount and slot 1 for state,
    // matching the range check in onFieldChange and the indices given to
    // updateLiveDataRegistration.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the view, once the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    // Records this binding on the root view so the binding can be looked up from that view later.
    setRootTag(root);
    // Each listener carries a fixed source id from 1 to 5; a click calls _internalCallbackOnClick
    // with that id, and the id picks the handler method.
    mCallback1 = new cn.u3.mobile.slimming.generated.callback.OnClickListener(this, 1);
    mCallback2 = new cn.u3.mobile.slimming.generated.callback.OnClickListener(this, 2);
    mCallback3 = new cn.u3.mobile.slimming.generated.callback.OnClickListener(this, 3);
    mCallback4 = new cn.u3.mobile.slimming.generated.callback.OnClickListener(this, 4);
    mCallback5 = new cn.u3.mobile.slimming.generated.callback.OnClickListener(this, 5);
    // Leaves only bit 0x10 set, and both the 0x15 and 0x16 masks include 0x10, so the first pass
    // attaches the listeners and also evaluates the count and state views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR: 0x10 alone satisfies every check in executeBindings, so
      // any earlier bits would add nothing.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is pending; this layout has no included child binding to consult.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id other than data or click, telling the caller that this layout has
    // no such variable.
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((cn.u3.mobile.slimming.state.PhotoPreviewViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable cn.u3.mobile.slimming.state.PhotoPreviewViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x4 appears in both the 0x15 and 0x16 masks, because a new view model replaces both
      // LiveData sources at once.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  public void setClick(@Nullable cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // Bit 0x8 records the change, but the click listeners read mClick only when a click happens,
      // so the new handler applies from the next click on without reattaching anything.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // every field is a LiveData; a new value marks its bit
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
      synchronized(this) {
        // localFieldId 0 sets 0x1 (deleteCount) and 1 sets 0x2 (state); returning true makes the
        // base class schedule a rebind.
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
      // The mask is copied and cleared together under the lock, so a change arriving during this
      // pass sets fresh bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.slimming.state.PhotoPreviewViewModel data = mData;
    cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick click = mClick;
    // With a null view model this is null, and registering null in slot 0 drops the previous
    // observer; the value then becomes null as well.
    androidx.lifecycle.MutableLiveData<java.lang.Integer> dataDeleteCount = data != null ? data.getDeleteCount() : null;
    // Registration runs on every pass so that the observer follows whichever LiveData the current
    // view model returns.
    updateLiveDataRegistration(0, dataDeleteCount);
    java.lang.Integer dataDeleteCountValue = dataDeleteCount != null ? dataDeleteCount.getValue() : null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> dataState = data != null ? data.getState() : null;
    updateLiveDataRegistration(1, dataState);
    java.lang.Integer dataStateValue = dataState != null ? dataState.getValue() : null;
    // Set only by the constructor or invalidateAll, so the listeners are attached once per
    // invalidation, not on every data change.
    if ((dirtyFlags & 0x10L) != 0) {
      mboundView1.setOnClickListener(mCallback1);
      mboundView2.setOnClickListener(mCallback2);
      mboundView3.setOnClickListener(mCallback3);
      mboundView4.setOnClickListener(mCallback4);
      mboundView5.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // A null count is treated as 0, which hides the label. For example, a count of 3 makes it
      // VISIBLE with slimming_preview_deleted formatted with 3.
      int count = dataDeleteCountValue != null ? dataDeleteCountValue : 0;
      mboundView2.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, getRoot().getResources().getString(cn.u3.mobile.slimming.R.string.slimming_preview_deleted, count));
    }
    if ((dirtyFlags & 0x16L) != 0) {
      // At most one step view is shown: 1 shows mboundView3, 2 shows mboundView4 and 3 shows
      // mboundView5. A state of 0, null or any other value hides all three.
      int state = dataStateValue != null ? dataStateValue : 0;
      mboundView3.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
      mboundView4.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
      mboundView5.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }
  }

  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The ids match the listeners attached above: 1 calls backClick, 2 nextRecyclePage, 3 next2, 4
    // next3 and 5 nextSuccess. When mClick is null the click does nothing.
    switch(sourceId) {
      case 1: {
        cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick click = mClick;
        if (click != null) {
          click.backClick();
        }
        break;
      }
      case 2: {
        cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick click = mClick;
        if (click != null) {
          click.nextRecyclePage();
        }
        break;
      }
      case 3: {
        cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick click = mClick;
        if (click != null) {
          click.next2();
        }
        break;
      }
      case 4: {
        cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick click = mClick;
        if (click != null) {
          click.next3();
        }
        break;
      }
      case 5: {
        cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoPreviewActivity.PhotoProxyClick click = mClick;
        if (click != null) {
          click.nextSuccess();
        }
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
