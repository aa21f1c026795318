/*
 * Binding for the dialog_delete_vlog layout: a ConstraintLayout root with two divider lines and
 * four texts, txtCancel, txtDeleteTip, txtModifyName and txtSure. inflate inflates the layout and
 * optionally attaches it, then bind finds the six children in a fixed order. All six must exist,
 * or a NullPointerException names the first one missing. The returned object keeps the references,
 * so callers need no further lookups.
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

public final class DialogDeleteVlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDeleteTip;

  @NonNull
  public final TextView txtModifyName;

  @NonNull
  public final TextView txtSure;

  private DialogDeleteVlogBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull TextView txtCancel, @NonNull TextView txtDeleteTip,
      @NonNull TextView txtModifyName, @NonNull TextView txtSure) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.txtCancel = txtCancel;
    this.txtDeleteTip = txtDeleteTip;
    this.txtModifyName = txtModifyName;
    this.txtSure = txtSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteVlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no parent; the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteVlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only for layout params. Attaching is a separate step, so root
    // is the inflated view itself.
    View root = inflater.inflate(R.layout.dialog_delete_vlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteVlogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order line, line2, txt_cancel, txt_delete_tip, txt_modify_name, txt_sure,
    // and the first null ends the search.
    missingId: {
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

      id = R.id.txt_delete_tip;
      TextView txtDeleteTip = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteTip == null) {
        break missingId;
      }

      id = R.id.txt_modify_name;
      TextView txtModifyName = ViewBindings.findChildViewById(rootView, id);
      if (txtModifyName == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      TextView txtSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSure == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. All six references are non-null at this
      // point.
      return new DialogDeleteVlogBinding((ConstraintLayout) rootView, line, line2, txtCancel,
          txtDeleteTip, txtModifyName, txtSure);
    }
    // id names the lookup that failed, for example R.id.txt_delete_tip when the first three views
    // were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
