/*
 * Declares a permission row's one variable, itemData, a Permission held in a @Bindable field with
 * a getter. The generated subclass implements setItemData and binds the name, the description and
 * the granted state from it.
 */
package cn.u3.mobile.my.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of my_permission_setting_item: one permission group and whether it is granted.
 */
public abstract class MyPermissionSettingItemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.commonsdk.app.utils.permission.Permission mItemData;

  protected MyPermissionSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemData(@Nullable cn.u3.mobile.commonsdk.app.utils.permission.Permission itemData);

  @Nullable
  public cn.u3.mobile.commonsdk.app.utils.permission.Permission getItemData() {
    return mItemData;
  }
}
