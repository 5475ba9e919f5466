/*
 * Declares the binding for a related-word row. It holds one bindable String, read through
 * getItemData; the implementation supplies setItemData, which schedules a rebind.
 */
package cn.u3.mobile.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeTextRelatedItemBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mItemData;

  protected HomeTextRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemData(@Nullable java.lang.String itemData);

  @Nullable
  public java.lang.String getItemData() {
    return mItemData;
  }
}
