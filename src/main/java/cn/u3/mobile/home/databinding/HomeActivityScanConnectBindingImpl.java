package cn.u3.mobile.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.home.BR;
import cn.u3.mobile.home.R;

public class HomeActivityScanConnectBindingImpl extends HomeActivityScanConnectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"home_include_scanning", "home_include_scan_number", "home_include_scan_bottom"}, new int[] {1, 2, 3}, new int[] {R.layout.home_include_scanning, R.layout.home_include_scan_number, R.layout.home_include_scan_bottom});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final cn.u3.mobile.home.databinding.HomeIncludeScanningBinding homeScanScanning;

  @NonNull
  private final cn.u3.mobile.home.databinding.HomeIncludeScanNumberBinding homeScanNumber;

  @NonNull
  private final cn.u3.mobile.home.databinding.HomeIncludeScanBottomBinding homeScanBottom;

  private long mDirtyFlags = -1L;

  public HomeActivityScanConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeActivityScanConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.homeScanScanning = (cn.u3.mobile.home.databinding.HomeIncludeScanningBinding) bindings[1];
    setContainedBinding(this.homeScanScanning);
    this.homeScanNumber = (cn.u3.mobile.home.databinding.HomeIncludeScanNumberBinding) bindings[2];
    setContainedBinding(this.homeScanNumber);
    this.homeScanBottom = (cn.u3.mobile.home.databinding.HomeIncludeScanBottomBinding) bindings[3];
    setContainedBinding(this.homeScanBottom);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    homeScanScanning.invalidateAll();
    homeScanNumber.invalidateAll();
    homeScanBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (homeScanScanning.hasPendingBindings()) {
      return true;
    }
    if (homeScanNumber.hasPendingBindings()) {
      return true;
    }
    if (homeScanBottom.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.type == variableId) {
      setType((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(@Nullable java.lang.Integer Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    homeScanScanning.setLifecycleOwner(lifecycleOwner);
    homeScanNumber.setLifecycleOwner(lifecycleOwner);
    homeScanBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.homeScanScanning.setType(mType);
      this.homeScanNumber.setType(mType);
      this.homeScanBottom.setType(mType);
    }
    executeBindingsOn(homeScanScanning);
    executeBindingsOn(homeScanNumber);
    executeBindingsOn(homeScanBottom);
  }
  /* flag mapping
      flag 0 (0x1L): type
      flag 1 (0x2L): null
    flag mapping end*/
}
