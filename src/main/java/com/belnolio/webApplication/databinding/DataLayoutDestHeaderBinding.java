/*
 * Declares typed handles for the views of the data_layout_dest_header layout, plus the static
 * entry points that create a binding for it or attach one to an existing view. The eight public
 * fields are final and are set once through the protected constructor, which a concrete subclass
 * calls after it has found each view. Every inflate and bind overload ends in a ViewDataBinding
 * helper that receives R.layout.data_layout_dest_header. The object returned is therefore the
 * implementation that the data binding mapper links to that layout.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

@SuppressWarnings("unchecked")
public abstract class DataLayoutDestHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ablMarketTop;

  @NonNull
  public final ImageView ivFragmentDestTop;

  @NonNull
  public final LinearLayout llFragmentDestContentContainer;

  @NonNull
  public final XUIRelativeLayout rlXuiLl;

  @NonNull
  public final TextView tvFragmentDestDesc;

  @NonNull
  public final TextView tvFragmentDestDescMore;

  @NonNull
  public final TextView tvFragmentDestName;

  @NonNull
  public final TextView tvHotTitle;

  /**
   * The views arrive already found. _localFieldCount tells the base class how many observable
   * slots to allocate, and the subclass passes the count it needs.
   */
  protected DataLayoutDestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ablMarketTop, ImageView ivFragmentDestTop,
      LinearLayout llFragmentDestContentContainer, XUIRelativeLayout rlXuiLl,
      TextView tvFragmentDestDesc, TextView tvFragmentDestDescMore, TextView tvFragmentDestName,
      TextView tvHotTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablMarketTop = ablMarketTop;
    this.ivFragmentDestTop = ivFragmentDestTop;
    this.llFragmentDestContentContainer = llFragmentDestContentContainer;
    this.rlXuiLl = rlXuiLl;
    this.tvFragmentDestDesc = tvFragmentDestDesc;
    this.tvFragmentDestDescMore = tvFragmentDestDescMore;
    this.tvFragmentDestName = tvFragmentDestName;
    this.tvHotTitle = tvHotTitle;
  }

  @NonNull
  public static DataLayoutDestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers do not need to hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataLayoutDestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater still takes layout parameters from root but does not
    // add the new view to it.
    return ViewDataBinding.<DataLayoutDestHeaderBinding>inflateInternal(inflater, R.layout.data_layout_dest_header, root, attachToRoot, component);
  }

  @NonNull
  public static DataLayoutDestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DataLayoutDestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return ViewDataBinding.<DataLayoutDestHeaderBinding>inflateInternal(inflater, R.layout.data_layout_dest_header, null, false, component);
  }

  public static DataLayoutDestHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataLayoutDestHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast holds only if the
    // view really came from R.layout.data_layout_dest_header.
    return (DataLayoutDestHeaderBinding)bind(component, view, R.layout.data_layout_dest_header);
  }
}
