/*
 * View-binding holder for the dialog_check_code_txt layout. Its root is a ConstraintLayout holding
 * a divider line, a confirm text and a tip text. inflate builds the view tree, optionally attaches
 * it, and passes it to bind. bind resolves each required child by id in a fixed order and either
 * returns the holder or throws, naming the first id it could not find.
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

public final class DialogCheckCodeTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtTipContent;

  private DialogCheckCodeTxtBinding(@NonNull ConstraintLayout rootView, @NonNull View line2,
      @NonNull TextView txtSure, @NonNull TextView txtTipContent) {
    this.rootView = rootView;
    this.line2 = line2;
    this.txtSure = txtSure;
    this.txtTipContent = txtTipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckCodeTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form: no parent, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckCodeTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root rather than the
    // parent, so bind receives the right view. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_check_code_txt, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckCodeTxtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      TextView txtSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSure == null) {
        break missingId;
      }

      id = R.id.txt_tip_content;
      TextView txtTipContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTipContent == null) {
        break missingId;
      }

      return new DialogCheckCodeTxtBinding((ConstraintLayout) rootView, line2, txtSure,
          txtTipContent);
    }
    // id still holds the lookup that failed, so the message names that view. The cast above
    // requires the root to be a ConstraintLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
