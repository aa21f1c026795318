/*
 * Binding for the dialog_check_sex layout. It exposes a LinearLayout root, three choice texts
 * (female, male, secret), two divider lines and a cancel text. inflate creates the tree and hands
 * it to bind. bind checks the six children one after another and builds the holder only when all
 * are present; otherwise it throws with the missing view's resource name. The holder keeps the
 * views in final fields and never looks them up again.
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

public final class DialogCheckSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogFemale;

  @NonNull
  public final TextView dialogMale;

  @NonNull
  public final TextView dialogSecret;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCancel;

  private DialogCheckSexBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogFemale,
      @NonNull TextView dialogMale, @NonNull TextView dialogSecret, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.dialogFemale = dialogFemale;
    this.dialogMale = dialogMale;
    this.dialogSecret = dialogSecret;
    this.line1 = line1;
    this.line2 = line2;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that is detached and has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_sex, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent. The view is added after inflation, so inflate still
      // returns this layout's root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckSexBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below, and id records
    // which lookup was tried last.
    missingId: {
      id = R.id.dialog_female;
      TextView dialogFemale = ViewBindings.findChildViewById(rootView, id);
      if (dialogFemale == null) {
        break missingId;
      }

      id = R.id.dialog_male;
      TextView dialogMale = ViewBindings.findChildViewById(rootView, id);
      if (dialogMale == null) {
        break missingId;
      }

      id = R.id.dialog_secret;
      TextView dialogSecret = ViewBindings.findChildViewById(rootView, id);
      if (dialogSecret == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast needs the root to be a LinearLayout.
      return new DialogCheckSexBinding((LinearLayout) rootView, dialogFemale, dialogMale,
          dialogSecret, line1, line2, tvCancel);
    }
    // Example: with line1 absent, the lookups stop at R.id.line1, so the message names it even if
    // line2 is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
