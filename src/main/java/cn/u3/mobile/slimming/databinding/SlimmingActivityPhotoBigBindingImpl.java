/*
 * Keeps the big-photo screen's views in step with a PhotoBigViewModel, a click proxy and a list
 * adapter. Setters and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose mask
 * overlaps them. The photo list and the sort-menu flag are observed as local fields 0 and 1. The
 * sort toggle goes through mCallback1, which calls back into _internalCallbackOnClick and looks up
 * the proxy only when tapped; the other buttons get listeners straight from the proxy on each
 * click-dirty pass.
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
 * Dirty bits: 0x1 dataBigSource, 0x2 dataIsShowSort, 0x4 data, 0x8 click, 0x10 bigAdapter, 0x20 all (the one-time bindings).
 */
public class SlimmingActivityPhotoBigBindingImpl extends SlimmingActivityPhotoBigBinding implements cn.u3.mobile.slimming.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are nine slots: the root and seven bound views at 0 to 7, and the included title at
    // slot 8 under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"public_include_binding_title"}, new int[] {8}, new int[] {cn.u3.mobile.commonsdk.R.layout.public_include_binding_title});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView5;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView6;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView7;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public SlimmingActivityPhotoBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SlimmingActivityPhotoBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.mboundView7.setTag(null);
    setContainedBinding(this.sliBigTitle);
    setRootTag(root);
    // Created once with source id 1. A tap dispatches to _internalCallbackOnClick(1, view), so the
    // listener stays fixed while the proxy it calls can change.
    mCallback1 = new cn.u3.mobile.slimming.generated.callback.OnClickListener(this, 1);
    // Leaves only the one-time bit 0x20 set, which every mask in executeBindings includes, so the
    // first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    sliBigTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (sliBigTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((cn.u3.mobile.slimming.state.PhotoBigViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoBigActivity.PhotoBigProxyClick) variable);
    }
    else if (BR.bigAdapter == variableId) {
      setBigAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable cn.u3.mobile.slimming.state.PhotoBigViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  public void setClick(@Nullable cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoBigActivity.PhotoBigProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  public void setBigAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter BigAdapter) {
    this.mBigAdapter = BigAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.bigAdapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    sliBigTitle.setLifecycleOwner(lifecycleOwner);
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
      // Taking and clearing the bits in one locked step means a change during the pass sets new
      // bits for a later pass rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.slimming.state.PhotoBigViewModel data = mData;
    cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoBigActivity.PhotoBigProxyClick click = mClick;
    com.chad.library.adapter.base.BaseQuickAdapter bigAdapter = mBigAdapter;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.ImageChild>> dataBigSource = data != null ? data.getBigSource() : null;
    // Registered on every pass so the observer follows the LiveData of whichever model is current;
    // with a null model the slot is registered with null.
    updateLiveDataRegistration(0, dataBigSource);
    java.util.List<cn.u3.mobile.slimming.data.mode.ImageChild> dataBigSourceValue = dataBigSource != null ? dataBigSource.getValue() : null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsShowSort = data != null ? data.isShowSort() : null;
    updateLiveDataRegistration(1, dataIsShowSort);
    java.lang.Boolean dataIsShowSortValue = dataIsShowSort != null ? dataIsShowSort.getValue() : null;
    // Bound only on the first pass or after invalidateAll: the sort toggle's listener never needs
    // to change, because it reads mClick at tap time.
    if ((dirtyFlags & 0x20L) != 0) {
      mboundView1.setOnClickListener(mCallback1);
      sliBigTitle.setTitleText(getRoot().getResources().getString(cn.u3.mobile.slimming.R.string.slimming_big_title));
    }
    if ((dirtyFlags & 0x26L) != 0) {
      // A null model, null LiveData and null value all fail Boolean.TRUE.equals, so the sort menu
      // is GONE unless the flag is exactly true.
      mboundView2.setVisibility(java.lang.Boolean.TRUE.equals(dataIsShowSortValue) ? View.VISIBLE : View.GONE);
    }
    // 0x35 covers the one-time bit, bigAdapter (0x10), data (0x4) and bigSource (0x1), so the grid
    // is rebound when the adapter, the model or the list changes.
    if ((dirtyFlags & 0x35L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView5, bigAdapter, dataBigSourceValue, true, false, false, false, 3, false, 0);
    }
    // 0x28 is the one-time bit plus click (0x8). With a null proxy, these four listeners are set
    // to null and null is passed as the title's back click.
    if ((dirtyFlags & 0x28L) != 0) {
      mboundView3.setOnClickListener(click != null ? click.getSortSize() : null);
      mboundView4.setOnClickListener(click != null ? click.getSortTime() : null);
      mboundView6.setOnClickListener(click != null ? click.getOnItem() : null);
      mboundView7.setOnClickListener(click != null ? click.getDeletePhoto() : null);
      sliBigTitle.setBackClick(click != null ? click.getBack() : null);
    }
    executeBindingsOn(sliBigTitle);
  }

  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // mClick is read at tap time, so a proxy set later takes effect without a rebind, and a
        // tap while it is null does nothing.
        cn.u3.mobile.slimming.ui.page.img.SlimmingPhotoBigActivity.PhotoBigProxyClick click = mClick;
        if (click != null) {
          click.showOrHide();
        }
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
