/*
 * Binds one album row: the album name, a selected-of-total count and a check box showing whether
 * the whole album is selected. setPhotoAlbum registers the bean as observed slot 0, so its
 * property changes mark the binding dirty through onFieldChange. Every change re-runs
 * executeBindings for all three views.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.wifimigration.BR;
import cn.u3.mobile.wifimigration.R;

/**
 * One dirty bit: any variable or observed field change rebinds every expression.
 */
public class WifimSelectAlbumItemBindingImpl extends WifimSelectAlbumItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.CheckBox mboundView3;

  private long mDirtyFlags = -1L;

  public WifimSelectAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views: the root, the name, the count text and the check box.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WifimSelectAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.CheckBox) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    if (BR.photoAlbum == variableId) {
      setPhotoAlbum((cn.u3.mobile.wifimigration.data.bean.PhotoAlbumBean) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setPhotoAlbum(@Nullable cn.u3.mobile.wifimigration.data.bean.PhotoAlbumBean photoAlbum) {
    // Registering before storing moves the observer off the previous bean, so changes to it no
    // longer rebind this row.
    updateRegistration(0, photoAlbum);
    this.mPhotoAlbum = photoAlbum;
    notifyPropertyChanged(BR.photoAlbum);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared first so a change during the pass is not lost.
      mDirtyFlags = 0;
    }
    android.content.Context context = getRoot().getContext();
    cn.u3.mobile.wifimigration.data.bean.PhotoAlbumBean photoAlbum = mPhotoAlbum;
    // With a null bean the views are left as they were.
    if (photoAlbum != null) {
      mboundView1.setText(photoAlbum.getAlbumName());
      // The count resource is formatted with the selected size first and the total second, e.g. 2
      // and 7.
      mboundView2.setText(context.getString(R.string.wifim_count, photoAlbum.getSelectListSize(), photoAlbum.getAllListSize()));
      // Checked only when the album has items and all are selected: 7 of 7 checks it, 2 of 7 does
      // not, and 0 of 0 stays unchecked because of the size guard.
      mboundView3.setChecked(photoAlbum.getAllListSize() > 0 && photoAlbum.getSelectListSize() == photoAlbum.getAllListSize());
    }
  }
}
