/*
 * Shows one Permission in a list row: its name, its description, and a granted or denied label
 * whose color follows getAllowPermissions. setItemData and an allowPermissions change on the item
 * both set bit 0x1 and request a rebind. executeBindings takes and clears the flags; if any were
 * set, it observes the current item and rewrites all three views.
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
 * Slots: 0 root, 1 name, 2 description, 3 granted state. Field 0 observes itemData.allowPermissions.
 */
public class MyPermissionSettingItemBindingImpl extends MyPermissionSettingItemBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final Object[] bindings;

  /** Any nonzero value means a rebind is pending. */
  private long mDirtyFlags = -1L;

  public MyPermissionSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MyPermissionSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The one local field is the item itself, registered as id 0 so that its property
    // notifications reach onFieldChange.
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
      mDirtyFlags = 0x2L;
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
      setItemData((cn.u3.mobile.commonsdk.app.utils.permission.Permission) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setItemData(@Nullable cn.u3.mobile.commonsdk.app.utils.permission.Permission ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only BR._all and BR.allowPermissions are handled. A notification for any other property of
    // the item returns false and leaves the row as it is.
    if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.allowPermissions)) {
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
      // A null item counts as not granted.
      boolean allow = mItemData != null && mItemData.getAllowPermissions();
      android.widget.TextView state = (android.widget.TextView) bindings[3];
      androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) bindings[1], mItemData != null ? mItemData.getName() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) bindings[2], mItemData != null ? mItemData.getContent() : null);
      // When true, the label is my_permission_granted in my_color_sub. When false, including for a
      // null item, it is my_permission_denied in my_color_blue.
      state.setText(allow ? R.string.my_permission_granted : R.string.my_permission_denied);
      state.setTextColor(getColorFromResource(state, allow ? R.color.my_color_sub : R.color.my_color_blue));
    }
  }
}
