/*
 * Binds item_order_tip, a LinearLayout that holds a title TextView and a content TextView. inflate
 * creates the views, and bind resolves both by id, content first. bind gives a binding only when
 * both views are there and throws otherwise.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;

public final class ItemOrderTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemOrderTipContent;

  @NonNull
  public final TextView tvItemOrderTipTitle;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ItemOrderTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemOrderTipContent, @NonNull TextView tvItemOrderTipTitle) {
    this.rootView = rootView;
    this.tvItemOrderTipContent = tvItemOrderTipContent;
    this.tvItemOrderTipTitle = tvItemOrderTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the return value is its own root; a parent, if given,
    // only shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_order_tip, parent, false);
    if (attachToParent) {
      // parent is used without a check, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // Content is looked up before title, so when both are missing the message names
    // tv_item_order_tip_content.
    missingId: {
      id = R.id.tv_item_order_tip_content;
      TextView tvItemOrderTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderTipContent == null) {
        break missingId;
      }

      id = R.id.tv_item_order_tip_title;
      TextView tvItemOrderTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderTipTitle == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout for this cast.
      return new ItemOrderTipBinding((LinearLayout) rootView, tvItemOrderTipContent,
          tvItemOrderTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
