/*
 * Implements that binding with the bit mask mDirtyFlags: each setter ORs in its bit and requests a
 * rebind, and invalidateAll resets the mask to 0x8. executeBindings takes and clears the mask
 * under a lock, reads the view model's deviceTempInfo LiveData and observes it in slot 0. It then
 * passes the current list with the adapter to RecyclerViewDataBindingAdapter.bindList. A change
 * reported by that LiveData sets bit 0x1, so the list is bound again.
 */
package cn.u3.mobile.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.device.BR;

public class DeviceFragmentTempBindingImpl extends DeviceFragmentTempBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DeviceFragmentTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 sizes the bindings array: index 0 holds the root ConstraintLayout and index 1 the
    // RecyclerView. With no includes and no id-only views, sIncludes and sViewsWithIds stay null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DeviceFragmentTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields; slot 0, the deviceTempInfo LiveData, is the only one.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.deviceInfoRv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first executeBindings sees bit 0x8 and adds the top decoration as well as
    // binding the list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; since 0x8 lies inside the 0xf mask, a full invalidate still
        // rebinds the list.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false. A value of the wrong type for a known id throws ClassCastException
    // at the cast.
    if (BR.deviceTempAdapter == variableId) {
      setDeviceTempAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.data == variableId) {
      setData((cn.u3.mobile.device.state.DeviceOverviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeviceTempAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter DeviceTempAdapter) {
    this.mDeviceTempAdapter = DeviceTempAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.deviceTempAdapter);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable cn.u3.mobile.device.state.DeviceOverviewViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataDeviceTempInfo((cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.commonsdk.app.utils.deviceinfo.DeviceTempInfo>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataDeviceTempInfo(cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.commonsdk.app.utils.deviceinfo.DeviceTempInfo>> DataDeviceTempInfo, int fieldId) {
    // Only a fieldId of _all sets bit 0x1. Returning true lets the base class schedule another
    // binding pass; returning false ignores the event.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the same lock keeps any bits a setter sets after this point for the next
      // pass.
      mDirtyFlags = 0;
    }
    com.chad.library.adapter.base.BaseQuickAdapter deviceTempAdapter = mDeviceTempAdapter;
    java.util.List<cn.u3.mobile.commonsdk.app.utils.deviceinfo.DeviceTempInfo> dataDeviceTempInfoGetValue = null;
    cn.u3.mobile.device.state.DeviceOverviewViewModel data = mData;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.commonsdk.app.utils.deviceinfo.DeviceTempInfo>> dataDeviceTempInfo = null;

    if ((dirtyFlags & 0xfL) != 0) {



        if (data != null) {
          // read data.deviceTempInfo
          dataDeviceTempInfo = data.getDeviceTempInfo();
        }
        // Called even when data is null; registering null drops a LiveData observed for an earlier
        // view model.
        updateLiveDataRegistration(0, dataDeviceTempInfo);


        if (dataDeviceTempInfo != null) {
          // read data.deviceTempInfo.getValue()
          dataDeviceTempInfoGetValue = dataDeviceTempInfo.getValue();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Setters never set 0x8, so the decoration is added only after invalidateAll. For example,
      // setDeviceTempAdapter alone leaves 0x2 and skips this step.
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.addTopDecoration(this.deviceInfoRv, 2);
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // Example: setData alone leaves 0x4, which passes the 0xf test, so the list is read again.
      // With a null view model or LiveData, the list argument is null.
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.deviceInfoRv, deviceTempAdapter, dataDeviceTempInfoGetValue, false, false, true, false, 0, false, 2);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data.deviceTempInfo
      flag 1 (0x2L): deviceTempAdapter
      flag 2 (0x4L): data
      flag 3 (0x8L): null
    flag mapping end*/
}
