/*
 * Binds the app-clear screen to an AppClearViewModel, a list adapter and a click handler. It
 * records which inputs changed as bits in mDirtyFlags and redraws only the views that depend on
 * them. Setters and observable callbacks (via onFieldChange) OR bits into the mask and request a
 * rebind. executeBindings later snapshots and clears the mask, re-reads the LiveData values whose
 * bits are set and formats size strings. It then pushes results into the RecyclerView, text views,
 * percentage view and the included title binding, and clear-button clicks come back through
 * mCallback25 into _internalCallbackOnClick.
 */
package cn.u3.mobile.slimming.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.commonsdk.R;
import cn.u3.mobile.slimming.BR;
import cn.u3.mobile.slimming.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click callback object created in the constructor can
 * call back into _internalCallbackOnClick with its source id.
 */
public class SlimmingActivityAppClearBindingImpl extends SlimmingActivityAppClearBinding implements OnClickListener.Listener {

    /**
     * sIncludes has 14 slots, matching the count passed to mapBindings; slot 0, the root, contains
     * the public_include_binding_title layout, whose binding lands at index 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"public_include_binding_title"}, new int[] {6}, new int[] {R.layout.public_include_binding_title});
        // Views that have an id but no binding expression are mapped to indices 7 to 13 of the
        // bindings array, so the superclass still receives references to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.u3.mobile.slimming.R.id.sli_app_clear_per_v, 7);
        sViewsWithIds.put(cn.u3.mobile.slimming.R.id.sli_app_clear_per_cl, 8);
        sViewsWithIds.put(cn.u3.mobile.slimming.R.id.sli_app_clear_per_title, 9);
        sViewsWithIds.put(cn.u3.mobile.slimming.R.id.sli_app_clear_cleanable_name, 10);
        sViewsWithIds.put(cn.u3.mobile.slimming.R.id.sli_app_clear_all_name, 11);
        sViewsWithIds.put(cn.u3.mobile.slimming.R.id.sli_app_clear_info, 12);
        sViewsWithIds.put(cn.u3.mobile.slimming.R.id.sli_app_clear_bottom, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public SlimmingActivityAppClearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-element array indexed as
        // declared in sIncludes and sViewsWithIds; indices 0 to 5 are the views that carry
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SlimmingActivityAppClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange; each
        // cast must agree with its bindings index, so moving views in the layout shifts these
        // positions.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (cn.u3.mobile.commonsdk.app.ui.view.PercentageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[7]
            , (cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the tags that marked bound views are cleared so later reads of a view tag
        // see null.
        this.mboundView0.setTag(null);
        this.sliAppCleaRv.setTag(null);
        this.sliAppClearAllValue.setTag(null);
        this.sliAppClearBtn.setTag(null);
        this.sliAppClearCleanableValue.setTag(null);
        this.sliAppClearPer.setTag(null);
        // Registers the included title binding so its changes return through local slot 1 and
        // onChangeSliAppClearTitle.
        setContainedBinding(this.sliAppClearTitle);
        setRootTag(root);
        // listeners
        mCallback25 = new cn.u3.mobile.slimming.generated.callback.OnClickListener(this, 1);
        // The field initializer leaves every bit set; invalidateAll replaces that with 0x1000 so
        // the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x1000 alone is matched by every mask
                // tested in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        // The included title is invalidated as well, so it rebinds in the same pass through
        // executeBindingsOn.
        sliAppClearTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here even when this binding's own
        // mask is zero.
        if (sliAppClearTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id changes nothing and returns false, telling the caller this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.appInfoAdapter == variableId) {
            setAppInfoAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.data == variableId) {
            setData((cn.u3.mobile.slimming.state.AppClearViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((cn.u3.mobile.slimming.ui.page.app.SlimmingAppClearActivity.AppClearClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs its own bit (adapter 0x20, data 0x40, click 0x80),
     * notifies observers and schedules a rebind; null is accepted and empties the dependent views
     * on the next pass.
     */
    public void setAppInfoAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter AppInfoAdapter) {
        this.mAppInfoAdapter = AppInfoAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.appInfoAdapter);
        super.requestRebind();
    }
    public void setData(@Nullable cn.u3.mobile.slimming.state.AppClearViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setClick(@Nullable cn.u3.mobile.slimming.ui.page.app.SlimmingAppClearActivity.AppClearClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sliAppClearTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used with updateLiveDataRegistration, updateRegistration
        // or setContainedBinding; returning true marks the binding dirty, false ignores the
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataAppInfoAdapter((cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.AppClearInfo>>) object, fieldId);
            case 1 :
                return onChangeSliAppClearTitle((cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding) object, fieldId);
            case 2 :
                return onChangeDataPercentageInfo((cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.commonsdk.app.ui.view.PercentageView.Percentage>>) object, fieldId);
            case 3 :
                return onChangeDataAppInfo((cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<cn.u3.mobile.slimming.data.mode.AppCache>) object, fieldId);
            case 4 :
                return onChangeDataAppInfoGetValue((cn.u3.mobile.slimming.data.mode.AppCache) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataAppInfoAdapter(cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.AppClearInfo>> DataAppInfoAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSliAppClearTitle(cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBinding SliAppClearTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPercentageInfo(cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.commonsdk.app.ui.view.PercentageView.Percentage>> DataPercentageInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A cacheSize change reported through the appInfo LiveData sets the same 0x100 bit as one
     * reported by the AppCache value, so both routes refresh the cleanable text and the total.
     */
    private boolean onChangeDataAppInfo(cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<cn.u3.mobile.slimming.data.mode.AppCache> DataAppInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cacheSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each AppCache property has its own bit so only dependent texts are recomputed: appName 0x200
     * feeds the title, cacheSize 0x100 feeds both size texts, appSize 0x400 and dataSize 0x800
     * feed only the total.
     */
    private boolean onChangeDataAppInfoGetValue(cn.u3.mobile.slimming.data.mode.AppCache DataAppInfoGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.appName) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.cacheSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.appSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.dataSize) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits used by the masks below: 0x1 list LiveData, 0x2 title include, 0x4 percentage LiveData,
     * 0x8 appInfo LiveData, 0x10 AppCache value, 0x20 adapter, 0x40 data, 0x80 click, 0x100
     * cacheSize, 0x200 appName, 0x400 appSize, 0x800 dataSize, 0x1000 full invalidate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are being set ORs
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.chad.library.adapter.base.BaseQuickAdapter appInfoAdapter = mAppInfoAdapter;
        java.util.List<cn.u3.mobile.slimming.data.mode.AppClearInfo> dataAppInfoAdapterGetValue = null;
        cn.u3.mobile.slimming.state.AppClearViewModel data = mData;
        java.lang.String dataAppInfoGetValueCacheSizeByteToFitMemory = null;
        cn.u3.mobile.slimming.ui.page.app.SlimmingAppClearActivity.AppClearClick click = mClick;
        java.util.List<cn.u3.mobile.commonsdk.app.ui.view.PercentageView.Percentage> dataPercentageInfoGetValue = null;
        java.lang.String dataAppInfoAppName = null;
        cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<cn.u3.mobile.slimming.data.mode.AppCache> dataAppInfo = null;
        cn.u3.mobile.slimming.data.mode.AppCache dataAppInfoGetValue = null;
        cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.commonsdk.app.ui.view.PercentageView.Percentage>> dataPercentageInfo = null;
        java.lang.String dataAppInfoTotalSizeByteToFitMemory = null;
        cn.u3.mobile.commonsdk.app.utils.jetpack.livedata.UnPeekLiveData<java.util.List<cn.u3.mobile.slimming.data.mode.AppClearInfo>> dataAppInfoAdapter = null;
        android.view.View.OnClickListener clickBackClick = null;

        // 0x1f7d covers every bit except the title include (0x2) and click (0x80), the two that
        // need no reads from data.
        if ((dirtyFlags & 0x1f7dL) != 0) {


            // Example: setting only the adapter sets 0x20, which matches 0x1061, so the list is
            // re-read and rebound while the percentage and size branches are skipped.
            if ((dirtyFlags & 0x1061L) != 0) {
                        if (data != null) {
                            // read data.appInfoAdapter
                            dataAppInfoAdapter = data.getAppInfoAdapter();
                        }
                        // Slot 0 is re-pointed at the current LiveData each pass; with data null
                        // it gets null and the list value stays null.
                        updateLiveDataRegistration(0, dataAppInfoAdapter);


                        if (dataAppInfoAdapter != null) {
                            // read data.appInfoAdapter.getValue()
                            dataAppInfoAdapterGetValue = dataAppInfoAdapter.getValue();
                        }
            }
            if ((dirtyFlags & 0x1044L) != 0) {
                        if (data != null) {
                            // read data.percentageInfo
                            dataPercentageInfo = data.getPercentageInfo();
                        }
                        updateLiveDataRegistration(2, dataPercentageInfo);


                        if (dataPercentageInfo != null) {
                            // read data.percentageInfo.getValue()
                            dataPercentageInfoGetValue = dataPercentageInfo.getValue();
                        }
            }
            // appInfo is a LiveData holding an observable AppCache, so two registrations are kept:
            // slot 3 for the LiveData and slot 4 for the value inside it.
            if ((dirtyFlags & 0x1f58L) != 0) {
                        if (data != null) {
                            // read data.appInfo
                            dataAppInfo = data.getAppInfo();
                        }
                        updateLiveDataRegistration(3, dataAppInfo);


                        if (dataAppInfo != null) {
                            // read data.appInfo.getValue()
                            dataAppInfoGetValue = dataAppInfo.getValue();
                        }
                        updateRegistration(4, dataAppInfoGetValue);


                        // 0x1d58 is 0x1f58 without the appName bit, so a name change alone skips
                        // the size formatting; the total sums appSize, cacheSize and dataSize,
                        // e.g. 1000 + 200 + 300 gives 1500 passed with 2, and a null AppCache
                        // gives 0.
                        if ((dirtyFlags & 0x1d58L) != 0) {

                            // The cleanable text depends only on cacheSize; a null AppCache is
                            // formatted as 0.
                            if ((dirtyFlags & 0x1158L) != 0) {

                                // read FileOpenUtils.byte2FitMemorySize(data.appInfo.getValue().getCacheSize(), 2)
                                dataAppInfoGetValueCacheSizeByteToFitMemory = cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils.byte2FitMemorySize((dataAppInfoGetValue != null) ? dataAppInfoGetValue.getCacheSize() : 0, 2);
                            }

                            // read FileOpenUtils.byte2FitMemorySize(appSize + cacheSize + dataSize, 2)
                            dataAppInfoTotalSizeByteToFitMemory = cn.u3.mobile.commonsdk.app.utils.file.FileOpenUtils.byte2FitMemorySize(((dataAppInfoGetValue != null) ? dataAppInfoGetValue.getAppSize() : 0) + ((dataAppInfoGetValue != null) ? dataAppInfoGetValue.getCacheSize() : 0) + ((dataAppInfoGetValue != null) ? dataAppInfoGetValue.getDataSize() : 0), 2);
                        }
                        if ((dirtyFlags & 0x1258L) != 0) {

                            if (dataAppInfoGetValue != null) {
                                // read data.appInfo.getValue().appName
                                dataAppInfoAppName = dataAppInfoGetValue.getAppName();
                            }
                        }
            }
        }
        // The back-click value depends only on the click variable and the full invalidate bit.
        if ((dirtyFlags & 0x1080L) != 0) {

                if (click != null) {
                    // read click.getBackClick()
                    clickBackClick = click.getBackClick();
                }
        }
        if ((dirtyFlags & 0x1061L) != 0) {

            // Rebinds when the adapter, the data variable or the list LiveData changes; a null
            // adapter or list is passed through unchanged.
            cn.u3.mobile.commonsdk.app.ui.binding.RecyclerViewDataBindingAdapter.bindList(this.sliAppCleaRv, appInfoAdapter, dataAppInfoAdapterGetValue, false, false, false, false, 0, false, 0);
        }
        if ((dirtyFlags & 0x1d58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sliAppClearAllValue, dataAppInfoTotalSizeByteToFitMemory);
        }
        // Runs only on full invalidate: the listener and background depend on no variable, so
        // later variable changes never repeat this setup.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.sliAppClearBtn.setOnClickListener(mCallback25);
            // Uses the colour public_color_09C9B6 and 20.0f in one argument position; every other
            // argument is zero or null.
            me.hgj.jetpackmvvm.util.Drawables.setViewBackground(sliAppClearBtn, 0, getColorFromResource(sliAppClearBtn, cn.u3.mobile.slimming.R.color.public_color_09C9B6), 0, 0f, 0f, 0f, 20.0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null,
                    null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null,
                    0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null,
                    null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null,
                    0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, null,
                    null, null, null);

            // Makes the included title's root background transparent.
            cn.u3.mobile.commonsdk.app.ui.binding.CommonBindingAdapter.transparentBackground(sliAppClearTitle.getRoot(), true);
        }
        if ((dirtyFlags & 0x1158L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sliAppClearCleanableValue, dataAppInfoGetValueCacheSizeByteToFitMemory);
        }
        if ((dirtyFlags & 0x1044L) != 0) {

            cn.u3.mobile.commonsdk.app.ui.view.PercentageView.percentageProgress(this.sliAppClearPer, dataPercentageInfoGetValue);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

                // Title values are set as variables on the included binding and take effect when
                // executeBindingsOn runs it below.
                sliAppClearTitle.setBackClick(clickBackClick);
        }
        if ((dirtyFlags & 0x1258L) != 0) {

                sliAppClearTitle.setTitleText(dataAppInfoAppName);
        }
        // Runs the included binding's pending work after its variables were set in this pass, so
        // its title text and back click update together.
        executeBindingsOn(sliAppClearTitle);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        cn.u3.mobile.slimming.ui.page.app.SlimmingAppClearActivity.AppClearClick click = mClick;



        // mClick is read once into a local, so the null check and the call use the same reference
        // even if setClick runs meanwhile.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // sourceId and the clicked view are not consulted; any click routed here calls
            // startAppSystemPage on the handler when one is set.
            click.startAppSystemPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
