/*
 * Declares the state shared by the document selection screen binding: one view model, six list
 * adapters (one per document category) and a click handler. Each is held in a protected field and
 * read through a getter. Setters are abstract; the concrete subclass stores the value, reports the
 * property change and schedules a rebind, so a caller replaces an adapter or handler through its
 * setter rather than by writing the field. Every field may be null until it is set, and its getter
 * then returns null.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for wifim_select_document_activity.
 */
public abstract class WifimSelectDocumentActivityBinding extends ViewDataBinding {
  /**
   * Supplies the category lists and the selected size. The subclass reads them when bindings run;
   * the view model object itself is not observed.
   */
  @Bindable
  protected cn.u3.mobile.wifimigration.viewmodel.WifimSelectDocumentViewModel mViewModel;

  /**
   * Each adapter field is paired with one category list from the view model and one recycler view
   * when bindings run, so the six are set independently; an unset adapter is passed on as null.
   */
  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter mDocAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter mExcelAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter mPptAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter mPdfAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter mTxtAdapter;

  @Bindable
  protected cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter mApkAdapter;

  /**
   * Receives the confirm button's click; when it is null, the button has no click listener after
   * the next rebind.
   */
  @Bindable
  protected cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectDocumentActivity.DocProxyClick mClick;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves for its
   * registrations.
   */
  protected WifimSelectDocumentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifimSelectDocumentViewModel viewModel);

  @Nullable
  public cn.u3.mobile.wifimigration.viewmodel.WifimSelectDocumentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDocAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter docAdapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter getDocAdapter() {
    return mDocAdapter;
  }

  public abstract void setExcelAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter excelAdapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter getExcelAdapter() {
    return mExcelAdapter;
  }

  public abstract void setPptAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter pptAdapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter getPptAdapter() {
    return mPptAdapter;
  }

  public abstract void setPdfAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter pdfAdapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter getPdfAdapter() {
    return mPdfAdapter;
  }

  public abstract void setTxtAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter txtAdapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter getTxtAdapter() {
    return mTxtAdapter;
  }

  public abstract void setApkAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter apkAdapter);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter getApkAdapter() {
    return mApkAdapter;
  }

  public abstract void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectDocumentActivity.DocProxyClick click);

  @Nullable
  public cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectDocumentActivity.DocProxyClick getClick() {
    return mClick;
  }
}
