/*
 * Declares the single row value for one accept-data list item. The subclass implements setData and
 * stores the value in mData. getData returns that value, or null before any set.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_accept_data_item.
 */
public abstract class WifimAcceptDataItemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem mData;

  protected WifimAcceptDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also registers the item for change observation, so edits to a bound item
   * refresh the row.
   */
  public abstract void setData(@Nullable cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem data);

  @Nullable
  public cn.u3.mobile.wifimigration.data.bean.WifiOldSendLoadItem getData() {
    return mData;
  }
}
