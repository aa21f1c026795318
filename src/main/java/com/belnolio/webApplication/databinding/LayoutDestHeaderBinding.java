/*
 * Collects the views of the layout_dest_header layout, a RelativeLayout root with eight required
 * descendants, into public fields. inflate creates the tree without letting the inflater attach
 * it, optionally adds it to the parent, and then hands it to bind. bind finds each descendant by
 * id, fails fast on the first absent one, and otherwise builds the instance through the private
 * constructor. The fields are final and set once, so a binding refers to the views of the single
 * tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

public final class LayoutDestHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ablMarketTop;

  @NonNull
  public final ImageView ivFragmentDestTop;

  @NonNull
  public final LinearLayout llFragmentDestContentContainer;

  /**
   * Typed as the library's XUIRelativeLayout; the lookup in bind casts to this type.
   */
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

  private LayoutDestHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ablMarketTop, @NonNull ImageView ivFragmentDestTop,
      @NonNull LinearLayout llFragmentDestContentContainer, @NonNull XUIRelativeLayout rlXuiLl,
      @NonNull TextView tvFragmentDestDesc, @NonNull TextView tvFragmentDestDescMore,
      @NonNull TextView tvFragmentDestName, @NonNull TextView tvHotTitle) {
    this.rootView = rootView;
    this.ablMarketTop = ablMarketTop;
    this.ivFragmentDestTop = ivFragmentDestTop;
    this.llFragmentDestContentContainer = llFragmentDestContentContainer;
    this.rlXuiLl = rlXuiLl;
    this.tvFragmentDestDesc = tvFragmentDestDesc;
    this.tvFragmentDestDescMore = tvFragmentDestDescMore;
    this.tvFragmentDestName = tvFragmentDestName;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header; to show it, the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is only used for layout params here. If attachToParent is true, parent
    // must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_dest_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDestHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported when several views are absent. With
    // both tv_fragment_dest_desc and tv_hot_title missing, only tv_fragment_dest_desc is named.
    missingId: {
      id = R.id.abl_market_top;
      RelativeLayout ablMarketTop = ViewBindings.findChildViewById(rootView, id);
      if (ablMarketTop == null) {
        break missingId;
      }

      id = R.id.iv_fragment_dest_top;
      ImageView ivFragmentDestTop = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentDestTop == null) {
        break missingId;
      }

      id = R.id.ll_fragment_dest_content_container;
      LinearLayout llFragmentDestContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentDestContentContainer == null) {
        break missingId;
      }

      id = R.id.rl_xui_ll;
      XUIRelativeLayout rlXuiLl = ViewBindings.findChildViewById(rootView, id);
      if (rlXuiLl == null) {
        break missingId;
      }

      id = R.id.tv_fragment_dest_desc;
      TextView tvFragmentDestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentDestDesc == null) {
        break missingId;
      }

      id = R.id.tv_fragment_dest_desc_more;
      TextView tvFragmentDestDescMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentDestDescMore == null) {
        break missingId;
      }

      id = R.id.tv_fragment_dest_name;
      TextView tvFragmentDestName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentDestName == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      // The cast is needed because bind accepts any View; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new LayoutDestHeaderBinding((RelativeLayout) rootView, ablMarketTop, ivFragmentDestTop,
          llFragmentDestContentContainer, rlXuiLl, tvFragmentDestDesc, tvFragmentDestDescMore,
          tvFragmentDestName, tvHotTitle);
    }
    // getResourceName turns the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
