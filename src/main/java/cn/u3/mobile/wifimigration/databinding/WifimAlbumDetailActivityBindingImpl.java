/*
 * Drives the album-detail screen, which has an image list and a confirm button. The view model's
 * image-node LiveData is observed at slot 0. Each update re-reads the list and passes it, with the
 * adapter, to the list helper. Setting any of the three variables marks the binding dirty and
 * schedules a full rebind. The button text is always the same string, and only its click handler
 * depends on the bound values.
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
public class WifimAlbumDetailActivityBindingImpl extends WifimAlbumDetailActivityBinding {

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
  private final android.widget.TextView mboundView2;

  /**
   * Starts nonzero so a bind is pending before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public WifimAlbumDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the RecyclerView and the button text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WifimAlbumDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, used for the image-node LiveData.
    super(bindingComponent, root, 1
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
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
    // Unknown ids return false, and a value of the wrong type for a known id throws at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((cn.u3.mobile.wifimigration.viewmodel.WifimAlbumDetailViewModel) variable);
    }
    else if (BR.wifimImageNodeAdapter == variableId) {
      setWifimImageNodeAdapter((cn.u3.mobile.commonsdk.app.ui.adapter.WifimImageNodeAdapter) variable);
    }
    else if (BR.click == variableId) {
      setClick((cn.u3.mobile.wifimigration.ui.activity.old_send.WifimAlbumDetailActivity.ProxyClick) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable cn.u3.mobile.wifimigration.viewmodel.WifimAlbumDetailViewModel viewModel) {
    // Only the reference is stored. The view model's LiveData is registered in executeBindings, so
    // a new view model moves the observer there on the next bind.
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
    invalidateAll();
  }

  @Override
  public void setWifimImageNodeAdapter(@Nullable cn.u3.mobile.commonsdk.app.ui.adapter.WifimImageNodeAdapter wifimImageNodeAdapter) {
    this.mWifimImageNodeAdapter = wifimImageNodeAdapter;
    notifyPropertyChanged(BR.wifimImageNodeAdapter);
    invalidateAll();
  }

  @Override
  public void setClick(@Nullable cn.u3.mobile.wifimigration.ui.activity.old_send.WifimAlbumDetailActivity.ProxyClick click) {
    this.mClick = click;
    notifyPropertyChanged(BR.click);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared first, so a list update during the bind schedules another pass.
      mDirtyFlags = 0;
    }
    android.content.Context context = getRoot().getContext();
    cn.u3.mobile.wifimigration.viewmodel.WifimAlbumDetailViewModel viewModel = mViewModel;
    java.util.List<?> data = null;
    String size = null;
    if (viewModel != null) {
      // Registers the LiveData before reading its value, so later posts rebind the list.
      updateLiveDataRegistration(0, viewModel.getImageNodes());
      data = viewModel.getImageNodes().getValue();
    }
    // Called on every bind, including with a null view model, which passes null data.
    cn.u3.mobile.wifimigration.ui.binding.WifimBindingAdapter.bindAdapter(mboundView1, mWifimImageNodeAdapter, data);
    final cn.u3.mobile.wifimigration.ui.activity.old_send.WifimAlbumDetailActivity.ProxyClick click = mClick;
    // Set on each bind whatever the state, so the label never depends on the view model.
    mboundView2.setText(R.string.wifim_complete);
    // The lambda captures the handler from this bind, and a null handler removes the listener.
    mboundView2.setOnClickListener(click == null ? null : v -> click.buttonSure());
  }
}
