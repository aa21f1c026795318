/*
 * Declares the typed view fields for the new home layout on top of the data binding library's
 * ViewDataBinding. Unlike the plain view bindings, it leaves inflating and binding to
 * ViewDataBinding and DataBindingUtil, which pick the concrete subclass for
 * R.layout.activity_new_home. Every overload without a component argument fills it with
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that does the work.
 * The six fields are set once, in the constructor.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;

public abstract class ActivityNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton activityMain1;

  @NonNull
  public final RadioButton activityMain2;

  @NonNull
  public final RadioButton activityMain3;

  @NonNull
  public final RadioButton activityMain5;

  @NonNull
  public final RadioGroup activityMainRadioGroup;

  @NonNull
  public final FrameLayout flHomeContainer;

  /**
   * Called by the concrete subclass after it has mapped the views. _localFieldCount is the number
   * of observable fields the subclass watches, and it passes 0.
   */
  protected ActivityNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RadioButton activityMain1, @NonNull RadioButton activityMain2,
      @NonNull RadioButton activityMain3, @NonNull RadioButton activityMain5,
      @NonNull RadioGroup activityMainRadioGroup, @NonNull FrameLayout flHomeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain1 = activityMain1;
    this.activityMain2 = activityMain2;
    this.activityMain3 = activityMain3;
    this.activityMain5 = activityMain5;
    this.activityMainRadioGroup = activityMainRadioGroup;
    this.flHomeContainer = flHomeContainer;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view binding classes, attaching is left to inflateInternal rather than to a
    // separate addView call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil. It returns the binding instance
    // made for that layout, so the cast target here must match what DataBindingUtil creates for
    // R.layout.activity_new_home.
    return ViewDataBinding.<ActivityNewHomeBinding>inflateInternal(inflater, R.layout.activity_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewHomeBinding>inflateInternal(inflater, R.layout.activity_new_home, null, false, component);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can check that the view was inflated from
    // R.layout.activity_new_home before it builds the binding.
    return (ActivityNewHomeBinding)bind(component, view, R.layout.activity_new_home);
  }
}
