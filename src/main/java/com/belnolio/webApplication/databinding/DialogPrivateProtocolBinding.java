/*
 * Binds the dialog_private_protocol layout, a RelativeLayout root with a ShadowButton, a
 * RoundButton and a content TextView, to final typed fields. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves all three children before the private
 * constructor runs, so a returned instance never holds a null view; otherwise it throws naming the
 * first missing child.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

public final class DialogPrivateProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two buttons use different library classes, ShadowButton here and RoundButton below, so
   * each layout element must match its own declared class or bind fails with ClassCastException.
   */
  @NonNull
  public final ShadowButton btnDialogPrivateAgree;

  @NonNull
  public final RoundButton btnDialogPrivateDisagree;

  @NonNull
  public final TextView tvDialogPrivateContent;

  /**
   * Private; bind is the only caller, and it supplies views it has already checked for null.
   */
  private DialogPrivateProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowButton btnDialogPrivateAgree,
      @NonNull RoundButton btnDialogPrivateDisagree, @NonNull TextView tvDialogPrivateContent) {
    this.rootView = rootView;
    this.btnDialogPrivateAgree = btnDialogPrivateAgree;
    this.btnDialogPrivateDisagree = btnDialogPrivateDisagree;
    this.tvDialogPrivateContent = tvDialogPrivateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params while leaving the attach step
    // to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_private_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateProtocolBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Checks run agree, disagree, content; if the agree button is present but both others are
      // missing, the error names btn_dialog_private_disagree.
      id = R.id.btn_dialog_private_agree;
      ShadowButton btnDialogPrivateAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPrivateAgree == null) {
        break missingId;
      }

      id = R.id.btn_dialog_private_disagree;
      RoundButton btnDialogPrivateDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPrivateDisagree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_private_content;
      TextView tvDialogPrivateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPrivateContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new DialogPrivateProtocolBinding((RelativeLayout) rootView, btnDialogPrivateAgree,
          btnDialogPrivateDisagree, tvDialogPrivateContent);
    }
    // id is the last lookup attempted, which is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
