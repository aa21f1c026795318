/*
 * Declares typed handles for the data_layout_home_market_header layout: three RadiusImageView
 * views and the ConstraintLayout root llTj. Static methods create a binding for the layout or
 * attach one to an existing view. The fields are final and are set once, through the protected
 * constructor, by the implementing subclass. Each inflate and bind overload passes
 * R.layout.data_layout_home_market_header to a ViewDataBinding helper, and the overloads without a
 * component use DataBindingUtil's default one.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

@SuppressWarnings("unchecked")
public abstract class DataLayoutHomeMarketHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView ivMarketTopImage1;

  @NonNull
  public final RadiusImageView ivMarketTopImage2;

  @NonNull
  public final RadiusImageView ivMarketTopImage3;

  @NonNull
  public final ConstraintLayout llTj;

  /**
   * Receives views the subclass has already found. _localFieldCount sizes the base class's table
   * of observed fields.
   */
  protected DataLayoutHomeMarketHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView ivMarketTopImage1, RadiusImageView ivMarketTopImage2,
      RadiusImageView ivMarketTopImage3, ConstraintLayout llTj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMarketTopImage1 = ivMarketTopImage1;
    this.ivMarketTopImage2 = ivMarketTopImage2;
    this.ivMarketTopImage3 = ivMarketTopImage3;
    this.llTj = llTj;
  }

  @NonNull
  public static DataLayoutHomeMarketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataLayoutHomeMarketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return ViewDataBinding.<DataLayoutHomeMarketHeaderBinding>inflateInternal(inflater, R.layout.data_layout_home_market_header, root, attachToRoot, component);
  }

  @NonNull
  public static DataLayoutHomeMarketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataLayoutHomeMarketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root detached and without container layout parameters.
    return ViewDataBinding.<DataLayoutHomeMarketHeaderBinding>inflateInternal(inflater, R.layout.data_layout_home_market_header, null, false, component);
  }

  public static DataLayoutHomeMarketHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataLayoutHomeMarketHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.data_layout_home_market_header.
    return (DataLayoutHomeMarketHeaderBinding)bind(component, view, R.layout.data_layout_home_market_header);
  }
}
