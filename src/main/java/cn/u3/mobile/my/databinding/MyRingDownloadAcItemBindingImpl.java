/*
 * Shows one AudioEntity in a download row: the file name, plus a status text and an icon, both
 * chosen from getStatus. setItemData and a status change on the observed item set bit 0x1,
 * setMViewModel sets 0x2, and each of these requests a rebind. executeBindings takes and clears
 * the flags; if any were set, it observes the current item again and rewrites all three views.
 */
package cn.u3.mobile.my.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.my.BR;
import cn.u3.mobile.my.R;

/**
 * Slots: 0 root, 1 name, 2 status text, 3 pause/resume icon. Field 0 observes itemData.status.
 */
public class MyRingDownloadAcItemBindingImpl extends MyRingDownloadAcItemBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final Object[] bindings;

  /** Any nonzero value means a rebind is pending. */
  private long mDirtyFlags = -1L;

  public MyRingDownloadAcItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MyRingDownloadAcItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The one local field is the AudioEntity, registered as id 0 so that its status notifications
    // reach onFieldChange.
    super(bindingComponent, root, 1);
    this.bindings = bindings;
    for (Object view : bindings) {
      if (view instanceof View && !(view == root)) ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 belongs to invalidateAll alone; executeBindings binds on any nonzero snapshot.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.itemData == variableId) {
      setItemData((cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity) variable);
    }
    else if (BR.mViewModel == variableId) {
      setMViewModel((cn.u3.mobile.my.viewmodel.MyRingDownloadViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.room.entity.AudioEntity ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  public void setMViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyRingDownloadViewModel MViewModel) {
    this.mMViewModel = MViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only BR._all and BR.status are handled. A notification for any other property returns false
    // and leaves the row unchanged.
    if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.status)) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (dirtyFlags != 0) {
      // Registering inside the dirty check is enough, because replacing the item always sets a bit
      // first. A null item removes the earlier observer.
      updateRegistration(0, mItemData);
      // A null item is treated as status 0, which falls through to the last branch below.
      int status = mItemData != null ? mItemData.getStatus() : 0;
      android.widget.TextView statusView = (android.widget.TextView) bindings[2];
      // Status 4 gives my_ring_download_tips2, 2 gives my_download_paused, 3 gives
      // my_ring_download_tips3, and any other value gives my_download_waiting. For example, status
      // 3 shows tips3 with the play icon, because only 4 switches the icon to my_svg_pause.
      int text = status == 4 ? R.string.my_ring_download_tips2 : status == 2 ? R.string.my_download_paused
          : status == 3 ? R.string.my_ring_download_tips3 : R.string.my_download_waiting;
      androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) bindings[1], mItemData != null ? mItemData.getFileName() : null);
      statusView.setText(text);
      ((android.widget.ImageView) bindings[3]).setImageResource(status == 4 ? R.drawable.my_svg_pause : R.drawable.my_svg_play);
    }
  }
}
