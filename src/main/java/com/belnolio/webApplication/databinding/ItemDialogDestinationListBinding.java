/*
 * Wraps the item_dialog_destination_list layout, a RelativeLayout root with one RoundButton.
 * inflate turns the layout into views, and bind finds the button by id, returning the binding or
 * throwing if the button is absent.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class ItemDialogDestinationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btnItemDestination;

  private ItemDialogDestinationListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton btnItemDestination) {
    this.rootView = rootView;
    this.btnItemDestination = btnItemDestination;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDestinationListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout parameters,
    // and the caller has to attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDestinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_dialog_destination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDestinationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // There is a single lookup, so id is btn_item_destination whenever the throw is reached.
    missingId: {
      id = R.id.btn_item_destination;
      RoundButton btnItemDestination = ViewBindings.findChildViewById(rootView, id);
      if (btnItemDestination == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout.
      return new ItemDialogDestinationListBinding((RelativeLayout) rootView, btnItemDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
