/*
 * Declares the row binding for one RingtoneItem in a list. It also holds the row's Integer
 * position, so the row can show its rank; subclasses apply both values and the getters return
 * them.
 */
package cn.u3.mobile.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeSearchRecyclerViewRingItemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem mItemData;

  @Bindable
  protected java.lang.Integer mPosition;

  protected HomeSearchRecyclerViewRingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations observe the item, so changes to its player state refresh the play or pause
   * icon.
   */
  public abstract void setItemData(@Nullable cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem itemData);

  @Nullable
  public cn.u3.mobile.commonsdk.app.data.bean.RingtoneItem getItemData() {
    return mItemData;
  }

  /**
   * The position is boxed and may be null; the bound view treats null as 0.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }
}
