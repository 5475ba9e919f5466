/*
 * Renders a DeviceTemplate into two TextViews: a title, and an info text whose colour comes from
 * the bean or from a default colour resource. setData, or a change reported by the observed bean,
 * sets the single dirty bit and asks for a rebind. executeBindings later clears the bit and
 * rewrites all three view properties at once. The lock on this guards only the dirty flags, never
 * the view writes.
 */
package cn.u3.mobile.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.u3.mobile.device.BR;
import cn.u3.mobile.device.R;

/**
 * One dirty bit: a new variable, a change of an observed LiveData or bean, or invalidateAll sets
 * it, and executeBindings then rebinds every view.
 */
public class DeviceAdapterTemplateBindingImpl extends DeviceAdapterTemplateBinding {

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
   * invalidateAll then narrows it to bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public DeviceAdapterTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and collects the three tagged views into an array
    // indexed 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private DeviceAdapterTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot: the bean that setData registers as slot 0.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tags were only needed by mapBindings to find the views, so each is cleared once
    // its view is captured.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Forces a first full bind, so the row shows its defaults (no texts, default colour) even if
    // setData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Only the data variable exists here. Any other id returns false so the caller knows it was
    // not consumed, and a value of the wrong type fails the cast with ClassCastException.
    if (BR.data == variableId) {
      setData((cn.u3.mobile.device.data.bean.DeviceTemplate) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setData(@Nullable cn.u3.mobile.device.data.bean.DeviceTemplate Data) {
    // Moves the observer to the new bean before the field is stored, so later property changes on
    // that bean reach onFieldChange.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells anything observing this binding that the data property changed.
    notifyPropertyChanged(BR.data);
    // Schedules executeBindings instead of running it now, so several setter calls in a row lead
    // to one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change from any observed property marks the one bit. Returning true makes the base class
    // schedule a rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reads and clears the flags under the lock, so a change that arrives during the view writes
      // sets the bit again and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nothing has changed since the last pass.
    if (dirtyFlags == 0) {
      return;
    }
    cn.u3.mobile.device.data.bean.DeviceTemplate data = mData;
    String title = null;
    String info = null;
    // This default colour resource is used when data is null or when its change colour is 0.
    int color = R.color.device_color_text;
    if (data != null) {
      title = data.getTitle();
      info = data.getInfo();
      // A non-zero value is used as a colour resource id, not as an ARGB int, because it goes
      // through ContextCompat.getColor below; a value of 0 keeps device_color_text.
      if (data.getChangeColor() != 0) color = data.getChangeColor();
    }
    // With null data both texts are set to null, which shows them empty.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, info);
    // Resolves the resource id against the root's context, so an id that is not a colour resource
    // throws Resources.NotFoundException.
    this.mboundView2.setTextColor(androidx.core.content.ContextCompat.getColor(getRoot().getContext(), color));
  }
}
