/*
 * Binds the dialog_unbundle layout, a ConstraintLayout root with two plain Views and three
 * TextViews, to final typed fields. inflate inflates the layout and passes the root to bind. bind
 * looks up the five children in order and calls the private constructor only when all of them are
 * present; otherwise it throws naming the first absent one.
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

public final class DialogUnbundleBinding implements ViewBinding {
  /**
   * Filled by a cast in bind, so the layout's root must be a ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reachable only from bind, which checks every argument for null first.
   */
  private DialogUnbundleBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull TextView txtCancel, @NonNull TextView txtSure,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.txtCancel = txtCancel;
    this.txtSure = txtSure;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false, so parent only shapes layout params; the
    // explicit addView does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_unbundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbundleBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The order matters only for the error: if line2 and txt_title are both absent, line2 is
      // reported because its check comes first.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      TextView txtSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSure == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A ClassCastException rises here if the root is not a ConstraintLayout.
      return new DialogUnbundleBinding((ConstraintLayout) rootView, line, line2, txtCancel, txtSure,
          txtTitle);
    }
    // id holds the failed lookup, since each break happens right after the assignment it checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
