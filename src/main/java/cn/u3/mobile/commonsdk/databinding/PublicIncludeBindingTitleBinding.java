package cn.u3.mobile.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.commonsdk.R;

/**
 * Binding for the shared title bar R.layout.public_include_binding_title: backClick is the back
 * button's listener, titleText the title.
 */
public abstract class PublicIncludeBindingTitleBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mBackClick;

  @Bindable
  protected String mTitleText;

  protected PublicIncludeBindingTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBackClick(@Nullable View.OnClickListener backClick);

  @Nullable
  public View.OnClickListener getBackClick() {
    return mBackClick;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @NonNull
  public static PublicIncludeBindingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PublicIncludeBindingTitleBinding>inflateInternal(inflater, R.layout.public_include_binding_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PublicIncludeBindingTitleBinding bind(@NonNull View view) {
    return (PublicIncludeBindingTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.public_include_binding_title);
  }
}
