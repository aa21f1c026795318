/*
 * Holds typed references to the root and six child views of the dialog_modify_name layout,
 * including one EditText and three TextViews. A caller either uses an inflate overload, which
 * inflates the layout and passes the root to bind, or calls bind on a root it already has. bind
 * looks up each child in a fixed order and passes all of them to the private constructor, or
 * throws at the first one it cannot find. Each field is final and set once, so one instance always
 * points into one view tree.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;

public final class DialogModifyNameBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a root of any other
   * class fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the EditText is typed beyond View or TextView, so the layout element with this id must be
   * an EditText or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText etInputName;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtModifyName;

  @NonNull
  public final TextView txtSure;

  /**
   * Private, so an instance only comes from bind, after every argument has been checked for null.
   */
  private DialogModifyNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInputName,
      @NonNull View line, @NonNull View line2, @NonNull TextView txtCancel,
      @NonNull TextView txtModifyName, @NonNull TextView txtSure) {
    this.rootView = rootView;
    this.etInputName = etInputName;
    this.line = line;
    this.line2 = line2;
    this.txtCancel = txtCancel;
    this.txtModifyName = txtModifyName;
    this.txtSure = txtSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static DialogModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent still supply layout params, while
    // the addView below does the attaching; when attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyNameBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      // Because id is overwritten before each lookup, it holds the first id that failed: if both
      // et_input_name and txt_sure are absent, the message names et_input_name.
      id = R.id.et_input_name;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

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

      return new DialogModifyNameBinding((ConstraintLayout) rootView, etInputName, line, line2,
          txtCancel, txtModifyName, txtSure);
    }
    // Reached only through a break, with id still set to the view that was not found; the message
    // shows its resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
