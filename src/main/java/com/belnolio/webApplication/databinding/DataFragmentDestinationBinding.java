/*
 * Abstract data binding for the data_fragment_destination layout: a refresh layout around a list,
 * plus an included empty-state layout. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with this layout's id. From that id the library builds
 * DataFragmentDestinationBindingImpl, whose constructor finds the views and passes them to the
 * constructor here. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the id'd views of data_fragment_destination. layoutEmptyDest is the binding of
 * an included layout, not a plain view.
 */
public abstract class DataFragmentDestinationBinding extends ViewDataBinding {
  /**
   * Created by the subclass from the included layout's root view with LayoutEmptyDestBinding.bind.
   */
  @NonNull
  public final LayoutEmptyDestBinding layoutEmptyDest;

  @NonNull
  public final XRecyclerView listFragmentDest;

  @NonNull
  public final SmartRefreshLayout refreshFragmentDestList;

  /**
   * Arguments come from the subclass in this order: the included binding, the list, then the
   * refresh layout. _localFieldCount is passed as 0.
   */
  protected DataFragmentDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEmptyDestBinding layoutEmptyDest,
      XRecyclerView listFragmentDest, SmartRefreshLayout refreshFragmentDestList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyDest = layoutEmptyDest;
    this.listFragmentDest = listFragmentDest;
    this.refreshFragmentDestList = refreshFragmentDestList;
  }

  @NonNull
  public static DataFragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated root to root as a child, as with LayoutInflater.
    return ViewDataBinding.<DataFragmentDestinationBinding>inflateInternal(inflater, R.layout.data_fragment_destination, root, attachToRoot, component);
  }

  @NonNull
  public static DataFragmentDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from one.
    return ViewDataBinding.<DataFragmentDestinationBinding>inflateInternal(inflater, R.layout.data_fragment_destination, null, false, component);
  }

  public static DataFragmentDestinationBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; nothing is inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a data_fragment_destination layout, because the result is cast
   * to this type.
   */
  @Deprecated
  public static DataFragmentDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DataFragmentDestinationBinding)bind(component, view, R.layout.data_fragment_destination);
  }
}
