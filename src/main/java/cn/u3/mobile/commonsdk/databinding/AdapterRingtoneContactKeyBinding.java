/*
 * Base binding for a contact row: it holds the row's container, avatar and check box views plus
 * the bound ContactInfo, and offers inflate and bind helpers tied to that row layout.
 * AdapterRingtoneContactKeyBindingImpl supplies setDatas and the rebinding, so callers set a
 * contact and the row's texts and check box refresh from it.
 */
package cn.u3.mobile.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.commonsdk.R;
import cn.u3.mobile.commonsdk.app.data.bean.ContactInfo;

/**
 * Binding for one contact row of R.layout.adapter_ringtone_contact_key.
 */
public abstract class AdapterRingtoneContactKeyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ringtoneContactAdapterCl;

  @NonNull
  public final ImageView ringtoneContactHead;

  @NonNull
  public final CheckBox ringtoneContactRadio;

  /**
   * Set by the subclass's setDatas and returned by getDatas; null until a contact is bound.
   */
  @Bindable
  protected ContactInfo mDatas;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the subclass passes 1
   * for the contact.
   */
  protected AdapterRingtoneContactKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ringtoneContactAdapterCl, ImageView ringtoneContactHead,
      CheckBox ringtoneContactRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ringtoneContactAdapterCl = ringtoneContactAdapterCl;
    this.ringtoneContactHead = ringtoneContactHead;
    this.ringtoneContactRadio = ringtoneContactRadio;
  }

  public abstract void setDatas(@Nullable ContactInfo datas);

  @Nullable
  public ContactInfo getDatas() {
    return mDatas;
  }

  @NonNull
  public static AdapterRingtoneContactKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the row layout with the default binding component; parent, when given, supplies
    // layout params and receives the view only if attachToParent is true.
    return ViewDataBinding.<AdapterRingtoneContactKeyBinding>inflateInternal(inflater, R.layout.adapter_ringtone_contact_key, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterRingtoneContactKeyBinding bind(@NonNull View view) {
    return (AdapterRingtoneContactKeyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_ringtone_contact_key);
  }
}
