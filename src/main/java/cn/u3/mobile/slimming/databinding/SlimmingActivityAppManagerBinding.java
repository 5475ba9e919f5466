/*
 * Declares the binding type for the slimming_activity_app_manager layout. It holds the tab
 * indicator, included title and ViewPager, plus four bindable variables: two list adapters, an
 * AppManagerViewModel and a click handler. Setters are abstract so a concrete subclass decides how
 * a new value triggers rebinding, while getters just return the stored fields. Static inflate and
 * bind overloads create or attach the binding, the shorter forms supplying DataBindingUtil's
 * default component.
 */
package cn.u3.mobile.slimming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding;
import cn.u3.mobile.slimming.R;
import cn.u3.mobile.slimming.state.AppManagerViewModel;
import cn.u3.mobile.slimming.ui.page.app.SlimmingAppManagerActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SlimmingActivityAppManagerBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator sliAppManagerMi;

  @NonNull
  public final PublicIncludeBindingTitleBinding sliAppManagerTitle;

  @NonNull
  public final ViewPager sliAppManagerViewPager;

  /**
   * The bindable fields are protected so subclass setters can assign them; each stays null until
   * its setter runs.
   */
  @Bindable
  protected BaseQuickAdapter mSingleAdapter;

  @Bindable
  protected BaseQuickAdapter mSystemAdapter;

  @Bindable
  protected AppManagerViewModel mData;

  @Bindable
  protected SlimmingAppManagerActivity.AppManagerClick mClick;

  /**
   * _localFieldCount is the number of observable slots the base class allocates for this binding's
   * change tracking.
   */
  protected SlimmingActivityAppManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator sliAppManagerMi,
      PublicIncludeBindingTitleBinding sliAppManagerTitle, ViewPager sliAppManagerViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliAppManagerMi = sliAppManagerMi;
    this.sliAppManagerTitle = sliAppManagerTitle;
    this.sliAppManagerViewPager = sliAppManagerViewPager;
  }

  public abstract void setSingleAdapter(@Nullable BaseQuickAdapter singleAdapter);

  @Nullable
  public BaseQuickAdapter getSingleAdapter() {
    return mSingleAdapter;
  }

  public abstract void setSystemAdapter(@Nullable BaseQuickAdapter systemAdapter);

  @Nullable
  public BaseQuickAdapter getSystemAdapter() {
    return mSystemAdapter;
  }

  public abstract void setData(@Nullable AppManagerViewModel data);

  @Nullable
  public AppManagerViewModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable SlimmingAppManagerActivity.AppManagerClick click);

  @Nullable
  public SlimmingAppManagerActivity.AppManagerClick getClick() {
    return mClick;
  }

  @NonNull
  public static SlimmingActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, delegating to the overload that passes root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SlimmingActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlimmingActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; with attachToRoot true the
    // inflated views are added to root.
    return ViewDataBinding.<SlimmingActivityAppManagerBinding>inflateInternal(inflater, R.layout.slimming_activity_app_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SlimmingActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SlimmingActivityAppManagerBinding>inflateInternal(inflater, R.layout.slimming_activity_app_manager, null, false, component);
  }

  public static SlimmingActivityAppManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlimmingActivityAppManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from
    // slimming_activity_app_manager.
    return (SlimmingActivityAppManagerBinding)bind(component, view, R.layout.slimming_activity_app_manager);
  }
}
