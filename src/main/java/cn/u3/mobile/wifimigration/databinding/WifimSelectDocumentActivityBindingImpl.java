/*
 * Binds the document selection screen: six recycler views each get an adapter and a category list,
 * and a confirm text shows the selected size and forwards clicks. Setters for the view model,
 * adapters and click handler store the value, notify listeners of that property and call
 * invalidateAll, which sets the single dirty flag and requests a rebind. executeBindings clears
 * the flag, reads the seven LiveData values from the view model while registering an observer on
 * each, then pushes lists, text and listener to the views. A change in any observed LiveData sets
 * the flag through onFieldChange, so every expression is recomputed, not only the one that
 * changed.
 */
package cn.u3.mobile.wifimigration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.wifimigration.BR;
import cn.u3.mobile.wifimigration.R;

/**
 * One dirty bit: any variable or observed field change rebinds every expression.
 */
public class WifimSelectDocumentActivityBindingImpl extends WifimSelectDocumentActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView3;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView4;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView5;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView6;

  @NonNull
  private final android.widget.TextView mboundView7;

  /**
   * -1 marks everything stale before construction finishes; after that the value is 1 while a
   * rebind is pending and 0 once executeBindings has run.
   */
  private long mDirtyFlags = -1L;

  public WifimSelectDocumentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight bound views: the root at index 0, six recycler views at 1 to 6 and the confirm text at
    // 7, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private WifimSelectDocumentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local field slots, one for each LiveData registered in executeBindings (slots 0 to 6).
    super(bindingComponent, root, 7
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Runs the first binding pass, so the views are filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for the eight variable ids this layout declares; any other id is reported
    // back as unhandled with false.
    if (BR.viewModel == variableId) {
      setViewModel((cn.u3.mobile.wifimigration.viewmodel.WifimSelectDocumentViewModel) variable);
    }
    else if (BR.docAdapter == variableId) {
      setDocAdapter((cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter) variable);
    }
    else if (BR.excelAdapter == variableId) {
      setExcelAdapter((cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter) variable);
    }
    else if (BR.pptAdapter == variableId) {
      setPptAdapter((cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter) variable);
    }
    else if (BR.pdfAdapter == variableId) {
      setPdfAdapter((cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter) variable);
    }
    else if (BR.txtAdapter == variableId) {
      setTxtAdapter((cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter) variable);
    }
    else if (BR.apkAdapter == variableId) {
      setApkAdapter((cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectDocumentActivity.DocProxyClick) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifimSelectDocumentViewModel viewModel) {
    // The view model is not registered here. Its LiveData are registered each time executeBindings
    // reads them, so a new view model takes effect on the next pass.
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
    invalidateAll();
  }

  @Override
  public void setDocAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter docAdapter) {
    this.mDocAdapter = docAdapter;
    notifyPropertyChanged(BR.docAdapter);
    invalidateAll();
  }

  @Override
  public void setExcelAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter excelAdapter) {
    this.mExcelAdapter = excelAdapter;
    notifyPropertyChanged(BR.excelAdapter);
    invalidateAll();
  }

  @Override
  public void setPptAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter pptAdapter) {
    this.mPptAdapter = pptAdapter;
    notifyPropertyChanged(BR.pptAdapter);
    invalidateAll();
  }

  @Override
  public void setPdfAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter pdfAdapter) {
    this.mPdfAdapter = pdfAdapter;
    notifyPropertyChanged(BR.pdfAdapter);
    invalidateAll();
  }

  @Override
  public void setTxtAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter txtAdapter) {
    this.mTxtAdapter = txtAdapter;
    notifyPropertyChanged(BR.txtAdapter);
    invalidateAll();
  }

  @Override
  public void setApkAdapter(@Nullable cn.u3.mobile.wifimigration.ui.adapter.WifimSelectDocAdapter apkAdapter) {
    this.mApkAdapter = apkAdapter;
    notifyPropertyChanged(BR.apkAdapter);
    invalidateAll();
  }

  @Override
  public void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectDocumentActivity.DocProxyClick click) {
    this.mClick = click;
    notifyPropertyChanged(BR.click);
    invalidateAll();
  }

  /**
   * A change in any of the seven slots marks the whole binding dirty and is reported as handled by
   * returning true; localFieldId and fieldId are not inspected.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // Cleared before reading, so a LiveData change during this pass sets the flag again and
    // schedules another pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    android.content.Context context = getRoot().getContext();
    cn.u3.mobile.wifimigration.viewmodel.WifimSelectDocumentViewModel viewModel = mViewModel;
    String size = null;
    java.util.List<?> docData = null;
    java.util.List<?> excelData = null;
    java.util.List<?> pptData = null;
    java.util.List<?> pdfData = null;
    java.util.List<?> txtData = null;
    java.util.List<?> apkData = null;
    // With no view model, every list and the size stay null. Each recycler view then gets its
    // adapter with a null list, and the confirm text gets an empty size.
    if (viewModel != null) {
      // Each getter is called twice: once to register the LiveData in its slot, so later values
      // reach onFieldChange, and once to read its current value.
      updateLiveDataRegistration(0, viewModel.getDocData());
      docData = viewModel.getDocData().getValue();
      updateLiveDataRegistration(1, viewModel.getExcelData());
      excelData = viewModel.getExcelData().getValue();
      updateLiveDataRegistration(2, viewModel.getPptData());
      pptData = viewModel.getPptData().getValue();
      updateLiveDataRegistration(3, viewModel.getPdfData());
      pdfData = viewModel.getPdfData().getValue();
      updateLiveDataRegistration(4, viewModel.getTxtData());
      txtData = viewModel.getTxtData().getValue();
      updateLiveDataRegistration(5, viewModel.getApkData());
      apkData = viewModel.getApkData().getValue();
      updateLiveDataRegistration(6, viewModel.getSelectSize());
      size = viewModel.getSelectSize().getValue();
    }
    // Adapter and list are bound together on every pass, even when only the size or the click
    // handler changed, because one dirty bit cannot tell which input moved.
    cn.u3.mobile.wifimigration.ui.binding.WifimBindingAdapter.bindAdapter(mboundView1, mDocAdapter, docData);
    cn.u3.mobile.wifimigration.ui.binding.WifimBindingAdapter.bindAdapter(mboundView2, mExcelAdapter, excelData);
    cn.u3.mobile.wifimigration.ui.binding.WifimBindingAdapter.bindAdapter(mboundView3, mPptAdapter, pptData);
    cn.u3.mobile.wifimigration.ui.binding.WifimBindingAdapter.bindAdapter(mboundView4, mPdfAdapter, pdfData);
    cn.u3.mobile.wifimigration.ui.binding.WifimBindingAdapter.bindAdapter(mboundView5, mTxtAdapter, txtData);
    cn.u3.mobile.wifimigration.ui.binding.WifimBindingAdapter.bindAdapter(mboundView6, mApkAdapter, apkData);
    final cn.u3.mobile.wifimigration.ui.activity.old_send.WifimSelectDocumentActivity.DocProxyClick click = mClick;
    // The size is substituted into the confirm string; a null size becomes an empty string rather
    // than the word null.
    mboundView7.setText(context.getString(R.string.wifim_select_sure, size == null ? "" : size));
    // The lambda captures the handler read in this pass. Setting a new handler triggers another
    // pass that replaces the listener, and a null handler removes it.
    mboundView7.setOnClickListener(click == null ? null : v -> click.buttonSure());
  }
}
