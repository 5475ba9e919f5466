/*
 * Binding for a splash layout whose root FrameLayout holds a GLSurfaceView and a
 * LottieAnimationView. It has no variables, so its only job is to find those two views and hand
 * them to the superclass constructor.
 */
package cn.u3.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.u3.mobile.R;

public class SplashActivityBindingImpl extends SplashActivityBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so this table
    // starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.glSurfaceView, 1);
    sViewsWithIds.put(R.id.splash_lottie, 2);
  }

  private long mDirtyFlags = -1L;

  public SplashActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.opengl.GLSurfaceView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only clears the dirty flag, which makes hasPendingBindings
      // return false.
      mDirtyFlags = 0;
    }
  }
}
