/*
 * Holds the views of the dialog_finish_pay layout: a ConstraintLayout root, two RoundButtons
 * (butCancel and butComitPay) and a title text. inflate builds the tree, attaches it to the parent
 * only on request, and passes it to bind. bind resolves the three children by id in order and
 * throws with the resource name of the first one that is absent.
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
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class DialogFinishPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton butCancel;

  @NonNull
  public final RoundButton butComitPay;

  @NonNull
  public final TextView tvTitle;

  private DialogFinishPayBinding(@NonNull ConstraintLayout rootView, @NonNull RoundButton butCancel,
      @NonNull RoundButton butComitPay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.butCancel = butCancel;
    this.butComitPay = butComitPay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_finish_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishPayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id naming that view. If but_cancel is
    // missing, the later two are never looked up.
    missingId: {
      id = R.id.but_cancel;
      RoundButton butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.but_comit_pay;
      RoundButton butComitPay = ViewBindings.findChildViewById(rootView, id);
      if (butComitPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all three views present, and the root must be a ConstraintLayout.
      return new DialogFinishPayBinding((ConstraintLayout) rootView, butCancel, butComitPay,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
