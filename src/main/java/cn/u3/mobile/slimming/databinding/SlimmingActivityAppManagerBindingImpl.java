/*
 * Binds the app-manager page: an indicator, a title include, and two RecyclerViews fed from the
 * view model's singleApps and systemApps LiveData. Each setter and each LiveData change sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * reruns only the blocks whose mask overlaps them. The title is a nested binding that follows this
 * one for lifecycle owner, invalidation and pending state.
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
 * Dirty bits: 0x1 dataSingleApps, 0x2 dataSystemApps, 0x4 singleAdapter, 0x8 systemAdapter, 0x10 data, 0x20 click, 0x40 all (the one-time bindings).
 */
public class SlimmingActivityAppManagerBindingImpl extends SlimmingActivityAppManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six binding slots. The root, slot 0, contains the title include, which takes slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"public_include_binding_title"}, new int[] {4}, new int[] {cn.u3.mobile.commonsdk.R.layout.public_include_binding_title});
    sViewsWithIds = new SparseIntArray();
    // The view pager is located by its id and stored in slot 5.
    sViewsWithIds.put(cn.u3.mobile.slimming.R.id.sli_app_manager_view_pager, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView3;

  public SlimmingActivityAppManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SlimmingActivityAppManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of watched LiveData fields: singleApps at local id 0 and systemApps at local
    // id 1.
    super(bindingComponent, root, 2
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
        , (cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    this.sliAppManagerMi.setTag(null);
    // Makes this binding the parent of the title binding, so a rebind the title requests is routed
    // through this one.
    setContainedBinding(this.sliAppManagerTitle);
    setRootTag(root);
    // Replaces the all-ones starting value with 0x40 and schedules the first pass. Every mask
    // contains 0x40, so that pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR drops other pending bits, since 0x40 alone already matches every
      // mask in executeBindings.
      mDirtyFlags = 0x40L;
    }
    sliAppManagerTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (sliAppManagerTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.singleAdapter == variableId) {
      setSingleAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.systemAdapter == variableId) {
      setSystemAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.data == variableId) {
      setData((cn.u3.mobile.slimming.state.AppManagerViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.slimming.ui.page.app.SlimmingAppManagerActivity.AppManagerClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSingleAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter SingleAdapter) {
    // Every setter runs in the same order: store the value, mark its bit under the lock, notify
    // listeners of this binding, then schedule a rebind. This one marks 0x4.
    this.mSingleAdapter = SingleAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.singleAdapter);
    super.requestRebind();
  }

  public void setSystemAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter SystemAdapter) {
    this.mSystemAdapter = SystemAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.systemAdapter);
    super.requestRebind();
  }

  public void setData(@Nullable cn.u3.mobile.slimming.state.AppManagerViewModel Data) {
    // 0x10 is part of both list masks, so a new view model rebinds both lists.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  public void setClick(@Nullable cn.u3.mobile.slimming.ui.page.app.SlimmingAppManagerActivity.AppManagerClick Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the title's own LiveData observe under the same lifecycle.
    sliAppManagerTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // every field is a LiveData; a new value marks its bit
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
      synchronized(this) {
        // Local ids 0 and 1 become bits 0x1 and 0x2. Any other id, or a change reported for a
        // single property, returns false.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and cleared under the lock. A change that arrives mid-pass sets fresh bits and
    // brings another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.chad.library.adapter.base.BaseQuickAdapter singleAdapter = mSingleAdapter;
    com.chad.library.adapter.base.BaseQuickAdapter systemAdapter = mSystemAdapter;
    cn.u3.mobile.slimming.state.AppManagerViewModel data = mData;
    cn.u3.mobile.slimming.ui.page.app.SlimmingAppManagerActivity.AppManagerClick click = mClick;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.commonsdk.app.utils.deviceinfo.PackageUtils.AppInfo>> dataSingleApps = data != null ? data.getSingleApps() : null;
    // Registration is redone every pass so it follows the current view model. With no view model,
    // the slot gets null and nothing is observed.
    updateLiveDataRegistration(0, dataSingleApps);
    java.util.List<cn.u3.mobile.commonsdk.app.utils.deviceinfo.PackageUtils.AppInfo> dataSingleAppsValue = dataSingleApps != null ? dataSingleApps.getValue() : null;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.commonsdk.app.utils.deviceinfo.PackageUtils.AppInfo>> dataSystemApps = data != null ? data.getSystemApps() : null;
    updateLiveDataRegistration(1, dataSystemApps);
    java.util.List<cn.u3.mobile.commonsdk.app.utils.deviceinfo.PackageUtils.AppInfo> dataSystemAppsValue = dataSystemApps != null ? dataSystemApps.getValue() : null;
    // One-time block: the indicator setup and title text run only on a pass with 0x40. After
    // construction, that bit comes only from invalidateAll.
    if ((dirtyFlags & 0x40L) != 0) {
      cn.u3.mobile.slimming.ui.binding.SlimmingMagicIndicatorBindingAdapter.initAppManagerIndicatorPage(sliAppManagerMi, true);
      sliAppManagerTitle.setTitleText(getRoot().getResources().getString(cn.u3.mobile.slimming.R.string.slimming_app_manager_title));
    }
    // 0x55 = 0x1 singleApps + 0x4 singleAdapter + 0x10 data + 0x40 all. This list therefore
    // rebinds for its own inputs but not for changes that touch only the system list.
    if ((dirtyFlags & 0x55L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView2, singleAdapter, dataSingleAppsValue, false, false, false, false, 0, false, 0);
    }
    // 0x5a = 0x2 systemApps + 0x8 systemAdapter + 0x10 data + 0x40 all.
    if ((dirtyFlags & 0x5aL) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView3, systemAdapter, dataSystemAppsValue, false, false, false, false, 0, false, 0);
    }
    // 0x60 = 0x20 click + 0x40 all. Without a click handler, the back action is set to null.
    if ((dirtyFlags & 0x60L) != 0) {
      sliAppManagerTitle.setBackClick(click != null ? click.getBack() : null);
    }
    executeBindingsOn(sliAppManagerTitle);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
