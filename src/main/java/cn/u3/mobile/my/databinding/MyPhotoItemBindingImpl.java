/*
 * Shows one PhotoEntity in a list row: Glide loads its photo path into the image, and the delete
 * button calls click.deleteClick with the item. Each of the three setters stores its value, sets
 * its own bit (0x1 item, 0x2 click, 0x4 view model) and requests a rebind. No field is observed,
 * so edits inside the PhotoEntity appear only after a setter or invalidateAll runs again.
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
 * Slots: 0 root, 1 photo, 2 delete button calling click.deleteClick(itemData).
 */
public class MyPhotoItemBindingImpl extends MyPhotoItemBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final Object[] bindings;

  /** Any nonzero value means a rebind is pending. */
  private long mDirtyFlags = -1L;

  public MyPhotoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private MyPhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0);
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
      // 0x8 is a bit of its own, separate from the three setter bits; executeBindings binds on any
      // nonzero value.
      mDirtyFlags = 0x8L;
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
      setItemData((cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.my.ui.activity.MyPhotoActivity.ProxyClick) variable);
    }
    else if (BR.mViewModel == variableId) {
      setMViewModel((cn.u3.mobile.my.viewmodel.MyPhotoViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable cn.u3.mobile.my.ui.activity.MyPhotoActivity.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setMViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyPhotoViewModel MViewModel) {
    this.mMViewModel = MViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.mViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      android.widget.ImageView image = (android.widget.ImageView) bindings[1];
      // Glide.with(image) ties the request to the view, and into(image) replaces any earlier load
      // on the same ImageView, which matters when rows are recycled. A null item passes a null
      // model.
      com.bumptech.glide.Glide.with(image).load(mItemData != null ? mItemData.getPhotoPath() : null).into(image);
      // The item and handler are copied to finals, so the listener deletes the item bound in this
      // pass even if mItemData is replaced before the next rebind.
      final cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity item = mItemData;
      // If either the handler or the item is null, the button's listener is set to null instead of
      // a lambda.
      final cn.u3.mobile.my.ui.activity.MyPhotoActivity.ProxyClick click = mClick;
      ((View) bindings[2]).setOnClickListener(click == null || item == null ? null : v -> click.deleteClick(item));
    }
  }
}
