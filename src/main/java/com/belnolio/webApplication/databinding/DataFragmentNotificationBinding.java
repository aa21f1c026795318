/*
 * Gives typed access to the data_fragment_notification layout. That layout consists of two
 * included layouts, each exposed through its own binding object rather than as a view. Instances
 * come from the inflate overloads or from bind on an existing root. Every path reaches
 * ViewDataBinding with R.layout.data_fragment_notification, using the default DataBindingComponent
 * when none is passed.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;

public abstract class DataFragmentNotificationBinding extends ViewDataBinding {
  /**
   * The included layouts' views are reached through these nested bindings' own fields.
   */
  @NonNull
  public final FragmentBaseListBinding list;

  @NonNull
  public final CommonTitleBarBinding titleBar;

  /**
   * Receives the nested bindings already built by the subclass, in field order: list, then
   * titleBar.
   */
  protected DataFragmentNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentBaseListBinding list, CommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DataFragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the globally registered default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. false uses parent only for layout parameters.
    return ViewDataBinding.<DataFragmentNotificationBinding>inflateInternal(inflater, R.layout.data_fragment_notification, parent, attachToParent, component);
  }

  @NonNull
  public static DataFragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout parameters are applied.
    return ViewDataBinding.<DataFragmentNotificationBinding>inflateInternal(inflater, R.layout.data_fragment_notification, null, false, component);
  }

  @NonNull
  public static DataFragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by layout id, so view is expected to be the root of this layout.
    return (DataFragmentNotificationBinding)bind(component, view, R.layout.data_fragment_notification);
  }
}
