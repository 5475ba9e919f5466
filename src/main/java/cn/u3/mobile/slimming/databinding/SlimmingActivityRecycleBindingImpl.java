/*
 * Binds the recycle screen: a tab indicator, four RecyclerViews fed by the view model's photo,
 * video, audio and file lists, restore and delete buttons, and an included title bar. Each list is
 * bound again only when its own LiveData, its adapter, the view model or the all bit changes, so
 * updating one list leaves the other three alone. Restore and delete use fixed listeners
 * dispatched by id at click time. The title's back and end clicks come from RecycleProxyClick
 * getters and are set again when click changes. The title binding is invalidated, checked and
 * given the lifecycle owner together with this one, and it is bound at the end of each pass.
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
 * Dirty bits: 0x1 dataPhotoEntity, 0x2 dataVideoEntity, 0x4 dataAudioEntity, 0x8 dataFileEntity, 0x10 data, 0x20 click, 0x40 photoAdapter, 0x80 videoAdapter, 0x100 audioAdapter, 0x200 fileAdapter, 0x400 all (the one-time bindings).
 */
public class SlimmingActivityRecycleBindingImpl extends SlimmingActivityRecycleBinding implements cn.u3.mobile.slimming.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine binding slots; the include on the root (index 0) puts the title layout's binding in
    // slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"public_include_binding_title"}, new int[] {8}, new int[] {cn.u3.mobile.commonsdk.R.layout.public_include_binding_title});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final net.lucode.hackware.magicindicator.MagicIndicator mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView3;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView4;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView5;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView6;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView7;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public SlimmingActivityRecycleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine matches sIncludes; slots 0 to 7 are views, and slot 8 is the title binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SlimmingActivityRecycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed LiveData slots: photo, video, audio and file, in that order.
    super(bindingComponent, root, 4
        , (cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.mboundView7.setTag(null);
    // Registers the title as a child binding, so its pending work is tied to this binding's
    // passes.
    setContainedBinding(this.sliRecycleTitle);
    setRootTag(root);
    // Id 1 belongs to the restore view and id 2 to the delete view; both resolve through
    // _internalCallbackOnClick.
    mCallback1 = new cn.u3.mobile.slimming.generated.callback.OnClickListener(this, 1);
    mCallback2 = new cn.u3.mobile.slimming.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x400 is left set, and every mask tested in executeBindings includes 0x400, so the
      // first pass binds every list, the listeners and the title.
      mDirtyFlags = 0x400L;
    }
    sliRecycleTitle.invalidateAll();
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
    if (sliRecycleTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((cn.u3.mobile.slimming.state.RecycleViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity.RecycleProxyClick) variable);
    }
    else if (BR.photoAdapter == variableId) {
      setPhotoAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.videoAdapter == variableId) {
      setVideoAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.audioAdapter == variableId) {
      setAudioAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.fileAdapter == variableId) {
      setFileAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable cn.u3.mobile.slimming.state.RecycleViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x10 is in all four list masks, because a new view model replaces every list source at
      // once.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  public void setClick(@Nullable cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity.RecycleProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // Bit 0x20 only affects the title's back and end clicks; restore and delete read mClick at
      // click time.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  public void setPhotoAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter PhotoAdapter) {
    this.mPhotoAdapter = PhotoAdapter;
    synchronized(this) {
      // Bit 0x40 is in the photo mask 0x451 only, so a new photo adapter leaves the other lists as
      // they are.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.photoAdapter);
    super.requestRebind();
  }

  public void setVideoAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter VideoAdapter) {
    this.mVideoAdapter = VideoAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.videoAdapter);
    super.requestRebind();
  }

  public void setAudioAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter AudioAdapter) {
    this.mAudioAdapter = AudioAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.audioAdapter);
    super.requestRebind();
  }

  public void setFileAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter FileAdapter) {
    this.mFileAdapter = FileAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.fileAdapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the title binding the same lifecycle owner, so any LiveData it observes follows the
    // same lifecycle.
    sliRecycleTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // every field is a LiveData; a new value marks its bit
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 4) {
      synchronized(this) {
        // Slots 0 to 3 set bits 0x1 to 0x8 for photo, video, audio and file, matching the
        // updateLiveDataRegistration indices below.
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
      // The mask is copied and cleared under the lock, so a change arriving during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.slimming.state.RecycleViewModel data = mData;
    cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity.RecycleProxyClick click = mClick;
    com.chad.library.adapter.base.BaseQuickAdapter photoAdapter = mPhotoAdapter;
    com.chad.library.adapter.base.BaseQuickAdapter videoAdapter = mVideoAdapter;
    com.chad.library.adapter.base.BaseQuickAdapter audioAdapter = mAudioAdapter;
    com.chad.library.adapter.base.BaseQuickAdapter fileAdapter = mFileAdapter;
    // With a null view model every list LiveData is null; registering null drops the old observer,
    // and bindList then receives a null list.
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.database.RecycleTable>> dataPhotoEntity = data != null ? data.getPhotoEntity() : null;
    // Registration runs on every pass, so each slot follows whichever LiveData the current view
    // model returns.
    updateLiveDataRegistration(0, dataPhotoEntity);
    java.util.List<cn.u3.mobile.slimming.data.database.RecycleTable> dataPhotoEntityValue = dataPhotoEntity != null ? dataPhotoEntity.getValue() : null;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.database.RecycleTable>> dataVideoEntity = data != null ? data.getVideoEntity() : null;
    updateLiveDataRegistration(1, dataVideoEntity);
    java.util.List<cn.u3.mobile.slimming.data.database.RecycleTable> dataVideoEntityValue = dataVideoEntity != null ? dataVideoEntity.getValue() : null;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.database.AudioTable>> dataAudioEntity = data != null ? data.getAudioEntity() : null;
    updateLiveDataRegistration(2, dataAudioEntity);
    java.util.List<cn.u3.mobile.slimming.data.database.AudioTable> dataAudioEntityValue = dataAudioEntity != null ? dataAudioEntity.getValue() : null;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.database.RecycleTable>> dataFileEntity = data != null ? data.getFileEntity() : null;
    updateLiveDataRegistration(3, dataFileEntity);
    java.util.List<cn.u3.mobile.slimming.data.database.RecycleTable> dataFileEntityValue = dataFileEntity != null ? dataFileEntity.getValue() : null;
    if ((dirtyFlags & 0x400L) != 0) {
      // The indicator setup, both button listeners and the title texts are applied only on the
      // 0x400 pass, at construction or after invalidateAll.
      cn.u3.mobile.slimming.ui.binding.SlimmingMagicIndicatorBindingAdapter.initRecycleIndicatorPage(mboundView1, true);
      mboundView6.setOnClickListener(mCallback1);
      mboundView7.setOnClickListener(mCallback2);
      sliRecycleTitle.setTitleText(getRoot().getResources().getString(cn.u3.mobile.slimming.R.string.slimming_recycle_title));
      sliRecycleTitle.setEndText(getRoot().getResources().getString(cn.u3.mobile.slimming.R.string.slimming_select_all));
    }
    // Mask 0x451 is all 0x400, photoAdapter 0x40, data 0x10 and photoEntity 0x1. A new photo list
    // sets 0x1; 0x1 & 0x451 is non-zero while 0x1 & 0x492, 0x514 and 0x618 are all zero, so only
    // mboundView2 is bound again.
    if ((dirtyFlags & 0x451L) != 0) {
      // The photo list alone passes true as the first flag and 4 where the other lists pass 0.
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView2, photoAdapter, dataPhotoEntityValue, true, false, false, false, 4, false, 0);
    }
    // Mask 0x492 is all, videoAdapter 0x80, data and videoEntity 0x2; it feeds mboundView3.
    if ((dirtyFlags & 0x492L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView3, videoAdapter, dataVideoEntityValue, false, false, false, false, 0, false, 0);
    }
    // Mask 0x514 is all, audioAdapter 0x100, data and audioEntity 0x4. This list holds AudioTable
    // items, unlike the three RecycleTable lists.
    if ((dirtyFlags & 0x514L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView4, audioAdapter, dataAudioEntityValue, false, false, false, false, 0, false, 0);
    }
    // Mask 0x618 is all, fileAdapter 0x200, data and fileEntity 0x8; it feeds mboundView5.
    if ((dirtyFlags & 0x618L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView5, fileAdapter, dataFileEntityValue, false, false, false, false, 0, false, 0);
    }
    // Mask 0x420 is all and click. A null click clears both the back and end actions of the title.
    if ((dirtyFlags & 0x420L) != 0) {
      sliRecycleTitle.setBackClick(click != null ? click.getBack() : null);
      sliRecycleTitle.setEndClick(click != null ? click.getClearCurrentItem() : null);
    }
    // Runs after the title setters above, so the texts and clicks applied in this pass reach the
    // title's views in the same pass.
    executeBindingsOn(sliRecycleTitle);
  }

  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Id 1 calls restore and id 2 calls delete, matching mCallback1 on mboundView6 and mCallback2
    // on mboundView7; when mClick is null the click does nothing.
    switch(sourceId) {
      case 1: {
        cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity.RecycleProxyClick click = mClick;
        if (click != null) {
          click.restore();
        }
        break;
      }
      case 2: {
        cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity.RecycleProxyClick click = mClick;
        if (click != null) {
          click.delete();
        }
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
