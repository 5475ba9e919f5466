/*
 * Holds the views of the app-clear page and three variables for it: a list adapter, the
 * AppClearViewModel and a click handler. View references are final and fixed once the constructor
 * runs. Each variable has a plain getter and an abstract setter, so a subclass decides how setting
 * a variable updates the views. Getters return whatever was last set, or null before any setter
 * call.
 */
package cn.u3.mobile.slimming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.u3.mobile.commonsdk.app.ui.view.PercentageView;
import cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding;
import cn.u3.mobile.slimming.state.AppClearViewModel;
import cn.u3.mobile.slimming.ui.page.app.SlimmingAppClearActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Binding for R.layout.slimming_activity_app_clear: an app's sizes, their share and the button to
 * the system's page of the app.
 */
public abstract class SlimmingActivityAppClearBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and is assigned once, in the constructor.
   */
  @NonNull
  public final RecyclerView sliAppCleaRv;

  @NonNull
  public final AppCompatTextView sliAppClearAllName;

  @NonNull
  public final AppCompatTextView sliAppClearAllValue;

  @NonNull
  public final ConstraintLayout sliAppClearBottom;

  @NonNull
  public final AppCompatTextView sliAppClearBtn;

  @NonNull
  public final AppCompatTextView sliAppClearCleanableName;

  @NonNull
  public final AppCompatTextView sliAppClearCleanableValue;

  @NonNull
  public final AppCompatTextView sliAppClearInfo;

  @NonNull
  public final PercentageView sliAppClearPer;

  @NonNull
  public final ConstraintLayout sliAppClearPerCl;

  @NonNull
  public final AppCompatTextView sliAppClearPerTitle;

  @NonNull
  public final View sliAppClearPerV;

  @NonNull
  public final PublicIncludeBindingTitleBinding sliAppClearTitle;

  /**
   * Bindable variables are protected so that subclass setters can store them. The getters below
   * only read them.
   */
  @Bindable
  protected BaseQuickAdapter mAppInfoAdapter;

  @Bindable
  protected AppClearViewModel mData;

  @Bindable
  protected SlimmingAppClearActivity.AppClearClick mClick;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields this binding
   * can track.
   */
  protected SlimmingActivityAppClearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView sliAppCleaRv, AppCompatTextView sliAppClearAllName,
      AppCompatTextView sliAppClearAllValue, ConstraintLayout sliAppClearBottom,
      AppCompatTextView sliAppClearBtn, AppCompatTextView sliAppClearCleanableName,
      AppCompatTextView sliAppClearCleanableValue, AppCompatTextView sliAppClearInfo,
      PercentageView sliAppClearPer, ConstraintLayout sliAppClearPerCl,
      AppCompatTextView sliAppClearPerTitle, View sliAppClearPerV,
      PublicIncludeBindingTitleBinding sliAppClearTitle) {
    // The super call must come first, as Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.sliAppCleaRv = sliAppCleaRv;
    this.sliAppClearAllName = sliAppClearAllName;
    this.sliAppClearAllValue = sliAppClearAllValue;
    this.sliAppClearBottom = sliAppClearBottom;
    this.sliAppClearBtn = sliAppClearBtn;
    this.sliAppClearCleanableName = sliAppClearCleanableName;
    this.sliAppClearCleanableValue = sliAppClearCleanableValue;
    this.sliAppClearInfo = sliAppClearInfo;
    this.sliAppClearPer = sliAppClearPer;
    this.sliAppClearPerCl = sliAppClearPerCl;
    this.sliAppClearPerTitle = sliAppClearPerTitle;
    this.sliAppClearPerV = sliAppClearPerV;
    this.sliAppClearTitle = sliAppClearTitle;
  }

  /**
   * Abstract: storing the adapter and scheduling a rebind are left to the subclass. The other two
   * setters follow the same rule.
   */
  public abstract void setAppInfoAdapter(@Nullable BaseQuickAdapter appInfoAdapter);

  @Nullable
  public BaseQuickAdapter getAppInfoAdapter() {
    return mAppInfoAdapter;
  }

  public abstract void setData(@Nullable AppClearViewModel data);

  @Nullable
  public AppClearViewModel getData() {
    return mData;
  }

  /**
   * The click type is nested in SlimmingAppClearActivity, so this binding depends on that class
   * directly.
   */
  public abstract void setClick(@Nullable SlimmingAppClearActivity.AppClearClick click);

  @Nullable
  public SlimmingAppClearActivity.AppClearClick getClick() {
    return mClick;
  }
}
