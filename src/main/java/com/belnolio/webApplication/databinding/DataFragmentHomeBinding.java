/*
 * Gives typed access to the six views of the data_fragment_home layout. A subclass finds and casts
 * those views and passes them to the protected constructor. Callers get an instance in one of two
 * ways: an inflate overload builds a new view tree, or bind wraps a tree that already exists. The
 * overloads without a component argument pass the default DataBindingComponent, and every path
 * ends in ViewDataBinding with R.layout.data_fragment_home.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.webApplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DataFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnHomeScan;

  @NonNull
  public final ImageView btnHomeShare;

  @NonNull
  public final MagicIndicator indicatorHome;

  @NonNull
  public final LinearLayout llHomeTop;

  @NonNull
  public final ViewPager2 pagerHome;

  @NonNull
  public final TextView txtSearch;

  /**
   * The views arrive already cast, in field order rather than in the order the subclass found
   * them. _localFieldCount tells ViewDataBinding how many observable fields to track and is passed
   * on unchanged.
   */
  protected DataFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnHomeScan, ImageView btnHomeShare, MagicIndicator indicatorHome,
      LinearLayout llHomeTop, ViewPager2 pagerHome, TextView txtSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomeScan = btnHomeScan;
    this.btnHomeShare = btnHomeShare;
    this.indicatorHome = indicatorHome;
    this.llHomeTop = llHomeTop;
    this.pagerHome = pagerHome;
    this.txtSearch = txtSearch;
  }

  @NonNull
  public static DataFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns the globally registered component, or null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // only supplies layout parameters.
    return ViewDataBinding.<DataFragmentHomeBinding>inflateInternal(inflater, R.layout.data_fragment_home, parent, attachToParent, component);
  }

  @NonNull
  public static DataFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated without layout parameters from a container.
    return ViewDataBinding.<DataFragmentHomeBinding>inflateInternal(inflater, R.layout.data_fragment_home, null, false, component);
  }

  @NonNull
  public static DataFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type is looked up by layout id, so view is expected to be the root of a
    // data_fragment_home tree.
    return (DataFragmentHomeBinding)bind(component, view, R.layout.data_fragment_home);
  }
}
