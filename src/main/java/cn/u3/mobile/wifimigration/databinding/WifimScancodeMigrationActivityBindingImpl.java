/*
 * Binds a layout that declares no variables and no expressions, so there is nothing to push to
 * views. It still follows the dirty-flag protocol: invalidateAll sets the flag and requests a
 * rebind, and executeBindings only clears it.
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
public class WifimScancodeMigrationActivityBindingImpl extends WifimScancodeMigrationActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public WifimScancodeMigrationActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Only the root view is mapped, hence a count of 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private WifimScancodeMigrationActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed slots, since nothing is ever registered here.
    super(bindingComponent, root, 0
        );
    ((View) bindings[0]).setTag(null);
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
    // Every id is rejected, so callers setting a variable on this layout get false.
    return false;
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
      // Clearing the flag is the whole pass, which makes hasPendingBindings report false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
