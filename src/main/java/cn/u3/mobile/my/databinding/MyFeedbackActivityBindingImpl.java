/*
 * Keeps the feedback form and viewModel.myFeedbackBean in step in both directions. Outward,
 * setViewModel raises bit 0x2, a feedbackTv or contactDetails change on the bean raises 0x1, and
 * invalidateAll raises 0x4. Any bit makes executeBindings rewrite both text fields, the max length
 * and the counter. Inward, the two InverseBindingListener fields copy typed text into the bean.
 * The text watchers that call these listeners are attached only when bit 0x4 is set, which the
 * constructor's invalidateAll ensures for the first pass.
 */
package cn.u3.mobile.my.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.my.BR;
import cn.u3.mobile.my.R;

/**
 * Slots: 0 root, 1 feedback text, 2 length counter, 3 contact. Field 0 observes viewModel.myFeedbackBean; both texts write back through the text watchers.
 */
public class MyFeedbackActivityBindingImpl extends MyFeedbackActivityBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final Object[] bindings;

  /** Any nonzero value means a rebind is pending. */
  private long mDirtyFlags = -1L;

  public MyFeedbackActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MyFeedbackActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one local field, slot 0, for observing the bean.
    super(bindingComponent, root, 1);
    this.bindings = bindings;
    for (Object view : bindings) {
      if (view instanceof View && !(view == root)) ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (BR.viewModel == variableId) {
      setViewModel((cn.u3.mobile.my.viewmodel.MyFeedbackViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable cn.u3.mobile.my.viewmodel.MyFeedbackViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Changes to other bean properties do not mark the form dirty.
    if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.feedbackTv || fieldId == BR.contactDetails)) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /** Writes the typed feedback back into viewModel.myFeedbackBean.feedbackTv. */
  private final androidx.databinding.InverseBindingListener feedbackTvChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // With no viewModel, the typed text is not stored anywhere.
      if (mViewModel != null) {
        mViewModel.getMyFeedbackBean().setFeedbackTv(androidx.databinding.adapters.TextViewBindingAdapter.getTextString((android.widget.TextView) bindings[1]));
      }
    }
  };

  /** Writes the typed contact back into viewModel.myFeedbackBean.contactDetails. */
  private final androidx.databinding.InverseBindingListener contactDetailsChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      if (mViewModel != null) {
        mViewModel.getMyFeedbackBean().setContactDetails(androidx.databinding.adapters.TextViewBindingAdapter.getTextString((android.widget.TextView) bindings[3]));
      }
    }
  };

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.u3.mobile.my.ui.data.bean.MyFeedbackBean bean = mViewModel != null ? mViewModel.getMyFeedbackBean() : null;
    // Runs on every pass, even with no dirty bit, and points slot 0 at the current bean, so
    // replacing the viewModel moves the observation.
    updateRegistration(0, bean);
    if (dirtyFlags != 0) {
      android.widget.TextView content = (android.widget.TextView) bindings[1];
      int maxLength = mViewModel != null ? mViewModel.getMaxLength() : 0;
      String text = bean != null ? bean.getFeedbackTv() : "";
      androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(content, maxLength);
      // Writing back the same text after a user edit does nothing, because the adapter's setText
      // returns without change when the content is equal. That is where the watcher, bean and
      // rebind cycle stops.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(content, text);
      // Example: 12 typed characters with maxLength 200 show 12/200. With no viewModel, the limit
      // shown is 0.
      androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) bindings[2], text.length() + "/" + maxLength);
      androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) bindings[3], bean != null ? bean.getContactDetails() : "");
    }
    // setViewModel alone does not re-attach the watchers. It does not need to, because each
    // listener reads mViewModel when it fires.
    if ((dirtyFlags & 0x4L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher((android.widget.TextView) bindings[1], null, null, null, feedbackTvChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher((android.widget.TextView) bindings[3], null, null, null, contactDetailsChanged);
    }
  }
}
