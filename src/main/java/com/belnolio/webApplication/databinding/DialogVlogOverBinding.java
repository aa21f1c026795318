/*
 * Binds the dialog_vlog_over layout, a ConstraintLayout root with one plain View and two
 * TextViews, to final typed fields. inflate inflates the layout and forwards the root to bind.
 * bind looks up the three children and creates the instance only when all of them exist; otherwise
 * it throws naming the first one missing.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;

public final class DialogVlogOverBinding implements ViewBinding {
  /**
   * The root, obtained in bind by casting the view it is given, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView txtLookVideo;

  @NonNull
  public final TextView txtTipContent;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private DialogVlogOverBinding(@NonNull ConstraintLayout rootView, @NonNull View line2,
      @NonNull TextView txtLookVideo, @NonNull TextView txtTipContent) {
    this.rootView = rootView;
    this.line2 = line2;
    this.txtLookVideo = txtLookVideo;
    this.txtTipContent = txtTipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVlogOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVlogOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in the addView below rather than in the inflater, and that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vlog_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVlogOverBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      // line2 is checked first, so it is reported even when the text views are missing too.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.txt_look_video;
      TextView txtLookVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtLookVideo == null) {
        break missingId;
      }

      id = R.id.txt_tip_content;
      TextView txtTipContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTipContent == null) {
        break missingId;
      }

      return new DialogVlogOverBinding((ConstraintLayout) rootView, line2, txtLookVideo,
          txtTipContent);
    }
    // Reached only after a break, with id set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
