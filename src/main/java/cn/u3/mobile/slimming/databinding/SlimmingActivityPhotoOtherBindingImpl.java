/*
 * Keeps the other-photo screen's views in step with a PhotoOtherViewModel, a click proxy and a
 * list adapter. Setters and changes to the observed photo list set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock and updates only the views
 * whose mask overlaps them. Unlike the big-photo screen, only one LiveData is observed and every
 * button listener comes straight from the proxy.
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
 * Dirty bits: 0x1 dataOtherSource, 0x2 data, 0x4 click, 0x8 otherAdapter, 0x10 all (the one-time bindings).
 */
public class SlimmingActivityPhotoOtherBindingImpl extends SlimmingActivityPhotoOtherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are five slots: the root, the grid and two buttons at 0 to 3, and the included title
    // at slot 4 under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"public_include_binding_title"}, new int[] {4}, new int[] {cn.u3.mobile.commonsdk.R.layout.public_include_binding_title});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;

  public SlimmingActivityPhotoOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SlimmingActivityPhotoOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed LiveData field, the other-photo source, so onFieldChange accepts only local
    // field 0.
    super(bindingComponent, root, 1
        , (cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    setContainedBinding(this.sliOtherTitle);
    setRootTag(root);
    // Leaves just the one-time bit 0x10 set; every mask in executeBindings includes it, so the
    // first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    sliOtherTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included title's pending work counts too, since executeBindings runs it at the end.
    if (sliOtherTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((cn.u3.mobile.slimming.state.PhotoOtherViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoOtherActivity.PhotoOtherProxyClick) variable);
    }
    else if (BR.otherAdapter == variableId) {
      setOtherAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable cn.u3.mobile.slimming.state.PhotoOtherViewModel Data) {
    // executeBindings reads mData after taking the bits, so storing the model first means any pass
    // triggered by 0x2 binds the new model.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  public void setClick(@Nullable cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoOtherActivity.PhotoOtherProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  public void setOtherAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter OtherAdapter) {
    this.mOtherAdapter = OtherAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.otherAdapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    sliOtherTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // every field is a LiveData; a new value marks its bit
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 1) {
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
      // Taking and clearing the bits in one locked step means a change during the pass sets fresh
      // bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.slimming.state.PhotoOtherViewModel data = mData;
    cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoOtherActivity.PhotoOtherProxyClick click = mClick;
    com.chad.library.adapter.base.BaseQuickAdapter otherAdapter = mOtherAdapter;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.ImageChild>> dataOtherSource = data != null ? data.getOtherSource() : null;
    // Registered on every pass so the observer follows the current model's LiveData; with a null
    // model, null is registered and the list value is null.
    updateLiveDataRegistration(0, dataOtherSource);
    java.util.List<cn.u3.mobile.slimming.data.mode.ImageChild> dataOtherSourceValue = dataOtherSource != null ? dataOtherSource.getValue() : null;
    if ((dirtyFlags & 0x10L) != 0) {
      sliOtherTitle.setTitleText(getRoot().getResources().getString(cn.u3.mobile.slimming.R.string.slimming_other_title));
    }
    // 0x1b is the one-time bit, otherAdapter (0x8), data (0x2) and otherSource (0x1), so a click
    // change (0x4) on its own skips the grid.
    if ((dirtyFlags & 0x1bL) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView1, otherAdapter, dataOtherSourceValue, true, false, false, false, 3, false, 0);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // 0x14 pairs the one-time bit with click. A null proxy sets both button listeners to null
      // and passes null as the title's back click.
      mboundView2.setOnClickListener(click != null ? click.getOnItem() : null);
      mboundView3.setOnClickListener(click != null ? click.getDeletePhoto() : null);
      sliOtherTitle.setBackClick(click != null ? click.getBack() : null);
    }
    executeBindingsOn(sliOtherTitle);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
