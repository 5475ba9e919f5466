/*
 * Binds the document page: a title include, an indicator, five RecyclerViews and a select-all
 * label. The lists are fed from the view model's docData, excelData, pptData, pdfData and txtData
 * LiveData, and the label is driven by isAllSelect. Setters and LiveData changes set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears those bits. It reruns
 * only the blocks whose mask overlaps them. Each list mask joins that list's LiveData bit, its
 * adapter bit, the data bit and the 0x2000 all bit. Changing one list or one adapter therefore
 * leaves the other four alone.
 */
package cn.u3.mobile.slimming.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.slimming.BR;

/**
 * Dirty bits: 0x1 dataDocData, 0x2 dataExcelData, 0x4 dataPptData, 0x8 dataPdfData, 0x10 dataTxtData, 0x20 dataIsAllSelect, 0x40 data, 0x80 click, 0x100 docAdapter, 0x200 excelAdapter, 0x400 pptAdapter, 0x800 pdfAdapter, 0x1000 txtAdapter, 0x2000 all (the one-time bindings).
 */
public class SlimmingActivityDocBindingImpl extends SlimmingActivityDocBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten binding slots. The root, slot 0, contains the title include, which takes slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"public_include_binding_title"}, new int[] {9}, new int[] {cn.u3.mobile.commonsdk.R.layout.public_include_binding_title});
    // Null because every view used here is reached through its binding slot; none is found only by
    // id.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final net.lucode.hackware.magicindicator.MagicIndicator mboundView1;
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
  private final androidx.appcompat.widget.AppCompatTextView mboundView7;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView8;

  public SlimmingActivityDocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the ten-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SlimmingActivityDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of watched LiveData fields: the five lists at local ids 0–4 and isAllSelect
    // at id 5.
    super(bindingComponent, root, 6
        , (cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 is the indicator and slots 2–6 are the lists in doc, excel, ppt, pdf, txt order. Slot
    // 7 is the select-all label and slot 8 the view whose click deletes.
    this.mboundView1 = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1];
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
    this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
    this.mboundView8.setTag(null);
    // Makes this binding the parent of the title binding, so a rebind the title requests is routed
    // through this one.
    setContainedBinding(this.sliDocTitle);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x2000 and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR: 0x2000 alone already matches every mask in executeBindings, so
      // other pending bits add nothing.
      mDirtyFlags = 0x2000L;
    }
    sliDocTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending while this binding has any bit set or the title still has work of its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (sliDocTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for a variable id this layout does not declare, and leaves every value
    // unchanged.
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((cn.u3.mobile.slimming.state.DocViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.slimming.ui.page.doc.SlimmingDocActivity.DocProxyClick) variable);
    }
    else if (BR.docAdapter == variableId) {
      setDocAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.excelAdapter == variableId) {
      setExcelAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.pptAdapter == variableId) {
      setPptAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.pdfAdapter == variableId) {
      setPdfAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else if (BR.txtAdapter == variableId) {
      setTxtAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable cn.u3.mobile.slimming.state.DocViewModel Data) {
    // Every setter runs in the same order: store the value, mark its bit under the lock, notify
    // listeners of this binding, then schedule a rebind.
    this.mData = Data;
    synchronized(this) {
      // 0x40 is in every mask except the click mask and the one-time mask. A new view model
      // therefore rebinds the five lists and the label.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  public void setClick(@Nullable cn.u3.mobile.slimming.ui.page.doc.SlimmingDocActivity.DocProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // 0x80 appears only in the click mask 0x2080.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  public void setDocAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter DocAdapter) {
    this.mDocAdapter = DocAdapter;
    synchronized(this) {
      // 0x100 appears only in the doc list's mask, so a new doc adapter rebinds that list alone.
      // Each other adapter setter likewise touches only its own list.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.docAdapter);
    super.requestRebind();
  }

  public void setExcelAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter ExcelAdapter) {
    this.mExcelAdapter = ExcelAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.excelAdapter);
    super.requestRebind();
  }

  public void setPptAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter PptAdapter) {
    this.mPptAdapter = PptAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.pptAdapter);
    super.requestRebind();
  }

  public void setPdfAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter PdfAdapter) {
    this.mPdfAdapter = PdfAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.pdfAdapter);
    super.requestRebind();
  }

  public void setTxtAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter TxtAdapter) {
    this.mTxtAdapter = TxtAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.txtAdapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the title's own LiveData observe under the same lifecycle.
    sliDocTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // every field is a LiveData; a new value marks its bit
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 6) {
      synchronized(this) {
        // Local ids 0–5 become bits 0x1–0x20; for example, isAllSelect at id 5 sets 1 << 5 = 0x20.
        // Any other id, or a change reported for a single property, returns false.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and cleared under the lock. A change that arrives mid-pass sets fresh bits and
    // brings another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.slimming.state.DocViewModel data = mData;
    cn.u3.mobile.slimming.ui.page.doc.SlimmingDocActivity.DocProxyClick click = mClick;
    com.chad.library.adapter.base.BaseQuickAdapter docAdapter = mDocAdapter;
    com.chad.library.adapter.base.BaseQuickAdapter excelAdapter = mExcelAdapter;
    com.chad.library.adapter.base.BaseQuickAdapter pptAdapter = mPptAdapter;
    com.chad.library.adapter.base.BaseQuickAdapter pdfAdapter = mPdfAdapter;
    com.chad.library.adapter.base.BaseQuickAdapter txtAdapter = mTxtAdapter;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.DocEntity>> dataDocData = data != null ? data.getDocData() : null;
    // Registration is redone every pass so the six slots follow the current view model. With no
    // view model, each slot gets null and nothing is observed.
    updateLiveDataRegistration(0, dataDocData);
    java.util.List<cn.u3.mobile.slimming.data.mode.DocEntity> dataDocDataValue = dataDocData != null ? dataDocData.getValue() : null;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.DocEntity>> dataExcelData = data != null ? data.getExcelData() : null;
    updateLiveDataRegistration(1, dataExcelData);
    java.util.List<cn.u3.mobile.slimming.data.mode.DocEntity> dataExcelDataValue = dataExcelData != null ? dataExcelData.getValue() : null;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.DocEntity>> dataPptData = data != null ? data.getPptData() : null;
    updateLiveDataRegistration(2, dataPptData);
    java.util.List<cn.u3.mobile.slimming.data.mode.DocEntity> dataPptDataValue = dataPptData != null ? dataPptData.getValue() : null;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.DocEntity>> dataPdfData = data != null ? data.getPdfData() : null;
    updateLiveDataRegistration(3, dataPdfData);
    java.util.List<cn.u3.mobile.slimming.data.mode.DocEntity> dataPdfDataValue = dataPdfData != null ? dataPdfData.getValue() : null;
    cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.DocEntity>> dataTxtData = data != null ? data.getTxtData() : null;
    updateLiveDataRegistration(4, dataTxtData);
    java.util.List<cn.u3.mobile.slimming.data.mode.DocEntity> dataTxtDataValue = dataTxtData != null ? dataTxtData.getValue() : null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsAllSelect = data != null ? data.isAllSelect() : null;
    updateLiveDataRegistration(5, dataIsAllSelect);
    java.lang.Boolean dataIsAllSelectValue = dataIsAllSelect != null ? dataIsAllSelect.getValue() : null;
    // One-time block: the indicator setup and title text run only on a pass with 0x2000. After
    // construction, that bit comes only from invalidateAll.
    if ((dirtyFlags & 0x2000L) != 0) {
      cn.u3.mobile.slimming.ui.binding.SlimmingMagicIndicatorBindingAdapter.initDocumentIndicatorPage(mboundView1, true);
      sliDocTitle.setTitleText(getRoot().getResources().getString(cn.u3.mobile.slimming.R.string.slimming_doc_title));
    }
    // 0x2141 = 0x1 docData + 0x40 data + 0x100 docAdapter + 0x2000 all.
    if ((dirtyFlags & 0x2141L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView2, docAdapter, dataDocDataValue, false, false, false, false, 0, false, 0);
    }
    // 0x2242 = 0x2 excelData + 0x40 data + 0x200 excelAdapter + 0x2000 all.
    if ((dirtyFlags & 0x2242L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView3, excelAdapter, dataExcelDataValue, false, false, false, false, 0, false, 0);
    }
    // 0x2444 = 0x4 pptData + 0x40 data + 0x400 pptAdapter + 0x2000 all.
    if ((dirtyFlags & 0x2444L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView4, pptAdapter, dataPptDataValue, false, false, false, false, 0, false, 0);
    }
    // 0x2848 = 0x8 pdfData + 0x40 data + 0x800 pdfAdapter + 0x2000 all.
    if ((dirtyFlags & 0x2848L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView5, pdfAdapter, dataPdfDataValue, false, false, false, false, 0, false, 0);
    }
    // 0x3050 = 0x10 txtData + 0x40 data + 0x1000 txtAdapter + 0x2000 all.
    if ((dirtyFlags & 0x3050L) != 0) {
      cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(mboundView6, txtAdapter, dataTxtDataValue, false, false, false, false, 0, false, 0);
    }
    // 0x2060 = 0x20 isAllSelect + 0x40 data + 0x2000 all. Only a value of exactly true shows the
    // unselect text, so null and false both show select all.
    if ((dirtyFlags & 0x2060L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, getRoot().getResources().getString(java.lang.Boolean.TRUE.equals(dataIsAllSelectValue) ? cn.u3.mobile.slimming.R.string.slimming_unselect_all : cn.u3.mobile.slimming.R.string.slimming_select_all));
    }
    // 0x2080 = 0x80 click + 0x2000 all. Without a click handler, all three listeners are set to
    // null.
    if ((dirtyFlags & 0x2080L) != 0) {
      mboundView7.setOnClickListener(click != null ? click.getOnSelectClick() : null);
      mboundView8.setOnClickListener(click != null ? click.getDelDocument() : null);
      sliDocTitle.setBackClick(click != null ? click.getBackClick() : null);
    }
    // Runs the title's pending bindings after this binding's own.
    executeBindingsOn(sliDocTitle);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
