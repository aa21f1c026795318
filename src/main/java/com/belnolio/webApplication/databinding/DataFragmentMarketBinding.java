package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnolio.webApplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DataFragmentMarketBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicatorMarketBottom;

  @NonNull
  public final ImageView ivEb;

  /**
   * Holds the LayoutEmptyDestBinding of the included layout, so that layout's views are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutEmptyDestBinding layoutEmptyDest;

  @NonNull
  public final XRecyclerView listFragmentDest;

  @NonNull
  public final SmartRefreshLayout refreshFragmentDestList;

  @NonNull
  public final RelativeLayout rlEable;

  /**
   * Takes views and the nested binding already prepared by the subclass, in field order.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected DataFragmentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicatorMarketBottom, ImageView ivEb, LayoutEmptyDestBinding layoutEmptyDest,
      XRecyclerView listFragmentDest, SmartRefreshLayout refreshFragmentDestList,
      RelativeLayout rlEable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorMarketBottom = indicatorMarketBottom;
    this.ivEb = ivEb;
    this.layoutEmptyDest = layoutEmptyDest;
    this.listFragmentDest = listFragmentDest;
    this.refreshFragmentDestList = refreshFragmentDestList;
    this.rlEable = rlEable;
  }

  @NonNull
  public static DataFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the globally registered default component, which is null when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the new root is added to parent. With false, parent is used only
    // for layout parameters.
    return ViewDataBinding.<DataFragmentMarketBinding>inflateInternal(inflater, R.layout.data_fragment_market, parent, attachToParent, component);
  }

  @NonNull
  public static DataFragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return ViewDataBinding.<DataFragmentMarketBinding>inflateInternal(inflater, R.layout.data_fragment_market, null, false, component);
  }

  @NonNull
  public static DataFragmentMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by layout id, so view is expected to be the root of a
    // data_fragment_market tree.
    return (DataFragmentMarketBinding)bind(component, view, R.layout.data_fragment_market);
  }
}
