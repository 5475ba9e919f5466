/*
 * Declares the row binding for one HomeToolsBean. It also holds the Resources used to turn the
 * bean's image id into a drawable; subclasses apply both values and the getters return them.
 */
package cn.u3.mobile.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeSearchRecyclerViewToolItemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean mItemData;

  @Bindable
  protected android.content.res.Resources mResources;

  protected HomeSearchRecyclerViewToolItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations observe the bean, so a change to its tool image redraws the icon.
   */
  public abstract void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean itemData);

  @Nullable
  public cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean getItemData() {
    return mItemData;
  }

  /**
   * Resources must be set for the icon to appear; without it the image view gets a null drawable.
   */
  public abstract void setResources(@Nullable android.content.res.Resources resources);

  @Nullable
  public android.content.res.Resources getResources() {
    return mResources;
  }
}
