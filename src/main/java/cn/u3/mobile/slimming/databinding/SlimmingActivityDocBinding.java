/*
 * Base for the document page's binding. It exposes the title include and holds a view model, a
 * click handler and five list adapters as bindable variables. Each variable has a concrete getter
 * that returns the last value set, or null before that. Each also has an abstract setter that a
 * subclass implements to store the value and refresh the views.
 */
package cn.u3.mobile.slimming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.slimming_activity_doc: five document lists in a pager, select-all and delete.
 */
public abstract class SlimmingActivityDocBinding extends ViewDataBinding {
  /**
   * The only view exposed as a field here; the page's other views are held by the subclass.
   */
  @NonNull
  public final cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliDocTitle;

  /**
   * Protected so that subclass setters can write these variables; the getters only read them.
   */
  @Bindable
  protected cn.u3.mobile.slimming.state.DocViewModel mData;

  @Bindable
  protected cn.u3.mobile.slimming.ui.page.doc.SlimmingDocActivity.DocProxyClick mClick;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mDocAdapter;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mExcelAdapter;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mPptAdapter;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mPdfAdapter;

  @Bindable
  protected com.chad.library.adapter.base.BaseQuickAdapter mTxtAdapter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding can track.
   */
  protected SlimmingActivityDocBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding sliDocTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliDocTitle = sliDocTitle;
  }

  /**
   * Abstract, as are the other six setters.
   */
  public abstract void setData(@Nullable cn.u3.mobile.slimming.state.DocViewModel data);

  @Nullable
  public cn.u3.mobile.slimming.state.DocViewModel getData() {
    return mData;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.slimming.ui.page.doc.SlimmingDocActivity.DocProxyClick click);

  @Nullable
  public cn.u3.mobile.slimming.ui.page.doc.SlimmingDocActivity.DocProxyClick getClick() {
    return mClick;
  }

  /**
   * The adapter variables follow one get/set pattern each, one per list: doc, excel, ppt, pdf and
   * txt.
   */
  public abstract void setDocAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter docAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getDocAdapter() {
    return mDocAdapter;
  }

  public abstract void setExcelAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter excelAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getExcelAdapter() {
    return mExcelAdapter;
  }

  public abstract void setPptAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter pptAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getPptAdapter() {
    return mPptAdapter;
  }

  public abstract void setPdfAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter pdfAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getPdfAdapter() {
    return mPdfAdapter;
  }

  public abstract void setTxtAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter txtAdapter);

  @Nullable
  public com.chad.library.adapter.base.BaseQuickAdapter getTxtAdapter() {
    return mTxtAdapter;
  }
}
