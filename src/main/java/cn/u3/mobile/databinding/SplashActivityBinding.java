/*
 * Binds the splash_activity layout and exposes its GL surface view and Lottie animation view as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.splash_activity. Both bind overloads end in ViewDataBinding.bind with that same layout
 * id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class
 * is abstract, so callers get an instance only through these static methods.
 */
package cn.u3.mobile.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final GLSurfaceView glSurfaceView;

  @NonNull
  public final LottieAnimationView splashLottie;

  /**
   * Receives the two views already located in the inflated layout and keeps them final, so they
   * stay the same for the life of the binding; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GLSurfaceView glSurfaceView, LottieAnimationView splashLottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glSurfaceView = glSurfaceView;
    this.splashLottie = splashLottie;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot mean the root view comes back detached, so the
    // caller must add it to a hierarchy, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
  }
}
