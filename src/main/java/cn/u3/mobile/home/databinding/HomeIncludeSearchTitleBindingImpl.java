/*
 * Binds a HomeSearchStatus to a title bar. An image view is shown or hidden by showClearText, and
 * a text view picks its string from endTextStatus. Setters and observed property changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. The status object is observed as
 * local field 0, so its property notifications arrive in onFieldChange.
 */
package cn.u3.mobile.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.home.BR;
import cn.u3.mobile.home.R;

public class HomeIncludeSearchTitleBindingImpl extends HomeIncludeSearchTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  /**
   * Starts with every bit set, so the binding counts as dirty until the constructor's
   * invalidateAll replaces this with the single full-refresh bit 0x8.
   */
  private long mDirtyFlags = -1L;

  public HomeIncludeSearchTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's three views into an array indexed 0 to 2, which the
    // private constructor casts in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeIncludeSearchTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 falls inside both masks of executeBindings, so both views are refreshed.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewStatus == variableId) {
      setViewStatus((cn.u3.mobile.home.data.bean.HomeSearchStatus) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewStatus(@Nullable cn.u3.mobile.home.data.bean.HomeSearchStatus ViewStatus) {
    // Moves observation of local field 0 from the previous status object to the new one.
    updateRegistration(0, ViewStatus);
    this.mViewStatus = ViewStatus;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewStatus);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // A change to the whole object, to showClearText or to endTextStatus each sets its own bit.
      // Any other property returns false and triggers no rebind.
      case 0 :
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        else if (fieldId == BR.showClearText) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        else if (fieldId == BR.endTextStatus) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock means a change that arrives during binding sets fresh
      // bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    cn.u3.mobile.home.data.bean.HomeSearchStatus viewStatus = mViewStatus;
    // Mask 0xb covers the status object, showClearText and full refresh. A change to endTextStatus
    // alone (0x4) skips this block. A null status hides the image.
    if ((dirtyFlags & 0xbL) != 0) {
      // read viewStatus.showClearText ? View.VISIBLE : View.GONE
      boolean viewStatusShowClearText = viewStatus != null && viewStatus.getShowClearText();
      this.mboundView1.setVisibility(viewStatusShowClearText ? View.VISIBLE : View.GONE);
    }
    // Mask 0xd covers the status object, endTextStatus and full refresh. A null status reads as 0,
    // and only the value 2 picks the cancel string; for example, 1 shows the plain search string.
    if ((dirtyFlags & 0xdL) != 0) {
      // read viewStatus.endTextStatus == 2 ? @string/home_search_cancel : @string/home_search
      int viewStatusEndTextStatus = viewStatus != null ? viewStatus.getEndTextStatus() : 0;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (viewStatusEndTextStatus == 2) ? mboundView2.getResources().getString(R.string.home_search_cancel) : mboundView2.getResources().getString(R.string.home_search));
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewStatus
      flag 1 (0x2L): viewStatus.showClearText
      flag 2 (0x4L): viewStatus.endTextStatus
      flag 3 (0x8L): null
    flag mapping end*/
}
