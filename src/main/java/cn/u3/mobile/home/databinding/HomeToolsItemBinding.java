/*
 * Abstract data-binding class for the home_tools_item layout. It keeps final references to an
 * image view and a ConstraintLayout, and holds two bindable variables, a Resources object and a
 * HomeToolsBean, which the getters read back. The setters are abstract, so a subclass decides how
 * a new value is stored and rebound. The static inflate and bind methods either inflate that
 * layout or attach to an already inflated view, delegating to ViewDataBinding with the default
 * binding component when none is passed.
 */
package cn.u3.mobile.home.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.commonsdk.app.data.bean.HomeToolsBean;
import cn.u3.mobile.home.R;

public abstract class HomeToolsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView homeAppcompatimageview2;

  @NonNull
  public final ConstraintLayout homeToolsItemCl;

  /**
   * Written only through the subclass setters; the getters return whatever was last set, or null
   * before any set.
   */
  @Bindable
  protected Resources mResources;

  @Bindable
  protected HomeToolsBean mItemData;

  /**
   * The local field count goes to ViewDataBinding unchanged; the subclass supplies both views
   * after it has mapped the layout.
   */
  protected HomeToolsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView homeAppcompatimageview2, ConstraintLayout homeToolsItemCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeAppcompatimageview2 = homeAppcompatimageview2;
    this.homeToolsItemCl = homeToolsItemCl;
  }

  public abstract void setResources(@Nullable Resources resources);

  @Nullable
  public Resources getResources() {
    return mResources;
  }

  public abstract void setItemData(@Nullable HomeToolsBean itemData);

  @Nullable
  public HomeToolsBean getItemData() {
    return mItemData;
  }

  @NonNull
  public static HomeToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path loads R.layout.home_tools_item; attachToParent decides whether the new
    // root is added to parent.
    return ViewDataBinding.<HomeToolsItemBinding>inflateInternal(inflater, R.layout.home_tools_item, parent, attachToParent, component);
  }

  @NonNull
  public static HomeToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<HomeToolsItemBinding>inflateInternal(inflater, R.layout.home_tools_item, null, false, component);
  }

  public static HomeToolsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeToolsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the view having been inflated from home_tools_item, the
    // layout id passed here.
    return (HomeToolsItemBinding)bind(component, view, R.layout.home_tools_item);
  }
}
