package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;

/**
 * Binding for data_activity_splash. The layout is a bare root with no ids and no variables, so
 * the class holds nothing beyond the root.
 */
public abstract class DataActivitySplashBinding extends ViewDataBinding {
  protected DataActivitySplashBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DataActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataActivitySplashBinding>inflateInternal(inflater, R.layout.data_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static DataActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DataActivitySplashBinding>inflateInternal(inflater, R.layout.data_activity_splash, null, false, component);
  }

  public static DataActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a data_activity_splash layout, because the result is cast to
   * this type.
   */
  @Deprecated
  public static DataActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (DataActivitySplashBinding)bind(component, view, R.layout.data_activity_splash);
  }
}
