/*
 * Keeps the home screen's views in step with a SlimmingHomeViewModel and a click proxy. Setters
 * and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and refreshes only the views whose mask overlaps them. The
 * big and other photo lists are observed as local fields 0 and 1, and each pass registers them
 * again against the current model. The included title binding gets the same invalidation,
 * lifecycle owner and binding pass as this one.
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
 * Dirty bits: 0x1 dataBigPhotos, 0x2 dataOtherPhotos, 0x4 data, 0x8 click, 0x10 all (the one-time bindings).
 */
public class SlimmingActivityHomeBindingImpl extends SlimmingActivityHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are nine binding slots: the root and seven bound views take 0 to 7, and the included
    // title layout takes slot 8 under the root at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"public_include_binding_title"}, new int[] {8}, new int[] {cn.u3.mobile.commonsdk.R.layout.public_include_binding_title});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.LinearLayout mboundView5;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView6;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView7;

  public SlimmingActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SlimmingActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of LiveData fields observed, matching the two registration slots used in
    // executeBindings.
    super(bindingComponent, root, 2
        , (cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.mboundView7.setTag(null);
    setContainedBinding(this.sliHomeTitle);
    setRootTag(root);
    // Leaves only the one-time bit 0x10 set, which every mask in executeBindings includes, so the
    // first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    sliHomeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title also counts, since executeBindings runs it at the end.
    if (sliHomeTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids fall through to false, so the caller can tell the variable was not accepted.
    if (BR.data == variableId) {
      setData((cn.u3.mobile.slimming.state.SlimmingHomeViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.slimming.ui.page.home.SlimmingNewHomeActivity.HomeProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable cn.u3.mobile.slimming.state.SlimmingHomeViewModel Data) {
    // executeBindings reads mData after taking the bits, so storing the model first means any pass
    // triggered by 0x4 binds the new model.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  public void setClick(@Nullable cn.u3.mobile.slimming.ui.page.home.SlimmingNewHomeActivity.HomeProxyClick Click) {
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
    sliHomeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // every field is a LiveData; a new value marks its bit
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
      synchronized(this) {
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
      // The bits are taken and cleared in one locked step, so a change that arrives during the
      // pass sets fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.slimming.state.SlimmingHomeViewModel data = mData;
    cn.u3.mobile.slimming.ui.page.home.SlimmingNewHomeActivity.HomeProxyClick click = mClick;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.ImageChild>> dataBigPhotos = data != null ? data.getBigPhotos() : null;
    // Registering on every pass moves the observer to the LiveData of the current model; with a
    // null model the slot is registered with null and the list value is null.
    updateLiveDataRegistration(0, dataBigPhotos);
    java.util.List<cn.u3.mobile.slimming.data.mode.ImageChild> dataBigPhotosValue = dataBigPhotos != null ? dataBigPhotos.getValue() : null;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.ImageChild>> dataOtherPhotos = data != null ? data.getOtherPhotos() : null;
    updateLiveDataRegistration(1, dataOtherPhotos);
    java.util.List<cn.u3.mobile.slimming.data.mode.ImageChild> dataOtherPhotosValue = dataOtherPhotos != null ? dataOtherPhotos.getValue() : null;
    if ((dirtyFlags & 0x10L) != 0) {
      sliHomeTitle.setTitleText(getRoot().getResources().getString(cn.u3.mobile.slimming.R.string.public_mobile_phone_slimming));
    }
    // 0x15 is the one-time bit, data (0x4) and bigPhotos (0x1), so a new model or a new list value
    // recomputes the big-photo summary.
    if ((dirtyFlags & 0x15L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, cn.u3.mobile.slimming.utils.SlimmingExtKt.photoSummary(dataBigPhotosValue));
    }
    if ((dirtyFlags & 0x16L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, cn.u3.mobile.slimming.utils.SlimmingExtKt.photoSummary(dataOtherPhotosValue));
    }
    // 0x18 is the one-time bit plus click (0x8). With a null proxy, each of the five entry
    // listeners is set to null and null is passed as the title's back click.
    if ((dirtyFlags & 0x18L) != 0) {
      mboundView1.setOnClickListener(click != null ? click.getDoc() : null);
      mboundView2.setOnClickListener(click != null ? click.getBig() : null);
      mboundView3.setOnClickListener(click != null ? click.getOther() : null);
      mboundView4.setOnClickListener(click != null ? click.getRecycle() : null);
      mboundView5.setOnClickListener(click != null ? click.getAppManager() : null);
      sliHomeTitle.setBackClick(click != null ? click.getBack() : null);
    }
    // Runs the included title's pending bindings after the title text and back click have been
    // pushed into it.
    executeBindingsOn(sliHomeTitle);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
