/*
 * Holds the document item shown in one list row and exposes it through a getter. The concrete
 * subclass implements setData, so storing an item also observes it and schedules a refresh of the
 * row.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_select_document_activity_item.
 */
public abstract class WifimSelectDocumentActivityItemBinding extends ViewDataBinding {
  @Bindable
  protected cn.u3.mobile.commonsdk.app.data.bean.DocumentShow mData;

  protected WifimSelectDocumentActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable cn.u3.mobile.commonsdk.app.data.bean.DocumentShow data);

  @Nullable
  public cn.u3.mobile.commonsdk.app.data.bean.DocumentShow getData() {
    return mData;
  }
}
