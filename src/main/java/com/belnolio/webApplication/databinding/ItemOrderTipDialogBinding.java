/*
 * Binds item_order_tip_dialog, which uses the same two child ids as item_order_tip under a
 * LinearLayout root. inflate builds the tree from this layout, and bind finds the content and
 * title views by id. bind returns a binding only if both exist and otherwise throws with the
 * missing id.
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

public final class ItemOrderTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemOrderTipContent;

  @NonNull
  public final TextView tvItemOrderTipTitle;

  /**
   * Private; instances come from bind once both views are found.
   */
  private ItemOrderTipDialogBinding(@NonNull LinearLayout rootView,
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
  public static ItemOrderTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, which bind casts; attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_order_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTipDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // The ids are resolved within this layout's own view tree, so the names it shares with
    // ItemOrderTipBinding find this layout's views. If the title is missing, the content lookup
    // succeeds first and id ends as tv_item_order_tip_title.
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

      return new ItemOrderTipDialogBinding((LinearLayout) rootView, tvItemOrderTipContent,
          tvItemOrderTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names whichever id was set last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
