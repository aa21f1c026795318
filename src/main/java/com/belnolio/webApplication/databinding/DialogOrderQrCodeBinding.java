/*
 * Binds the dialog_order_qr_code layout to typed fields: an ImageView, a LinearLayout, a
 * ShadowButton from the XUI widget library and two TextViews, all under a RelativeLayout root.
 * inflate inflates the layout and hands the root to bind, while bind alone serves a view tree that
 * is already inflated. bind checks five children one after another and either builds the instance
 * through the private constructor or throws a NullPointerException naming the first child it did
 * not find.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

public final class DialogOrderQrCodeBinding implements ViewBinding {
  /**
   * The RelativeLayout root; getRoot narrows the ViewBinding return type to this class, so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogQrCode;

  @NonNull
  public final LinearLayout llDialogOrderCode;

  /**
   * Typed as ShadowButton despite the tv prefix; the element with this id must be a ShadowButton
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShadowButton tvDialogOrderClose;

  @NonNull
  public final TextView tvDialogOrderCode;

  @NonNull
  public final TextView tvDialogQrTitle;

  /**
   * Only bind calls this, so each argument has already been found non-null.
   */
  private DialogOrderQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogQrCode, @NonNull LinearLayout llDialogOrderCode,
      @NonNull ShadowButton tvDialogOrderClose, @NonNull TextView tvDialogOrderCode,
      @NonNull TextView tvDialogQrTitle) {
    this.rootView = rootView;
    this.ivDialogQrCode = ivDialogQrCode;
    this.llDialogOrderCode = llDialogOrderCode;
    this.tvDialogOrderClose = tvDialogOrderClose;
    this.tvDialogOrderCode = tvDialogOrderCode;
    this.tvDialogQrTitle = tvDialogQrTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static DialogOrderQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach passed as false, the inflater only uses parent for layout params; attaching is
    // left to the addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderQrCodeBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Lookup order follows the field order. If ll_dialog_order_code and tv_dialog_qr_title are
      // both absent, the loop stops at ll_dialog_order_code and reports that one.
      id = R.id.iv_dialog_qr_code;
      ImageView ivDialogQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogQrCode == null) {
        break missingId;
      }

      id = R.id.ll_dialog_order_code;
      LinearLayout llDialogOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (llDialogOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_dialog_order_close;
      ShadowButton tvDialogOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOrderClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_order_code;
      TextView tvDialogOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_dialog_qr_title;
      TextView tvDialogQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogQrTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new DialogOrderQrCodeBinding((RelativeLayout) rootView, ivDialogQrCode,
          llDialogOrderCode, tvDialogOrderClose, tvDialogOrderCode, tvDialogQrTitle);
    }
    // id still holds the lookup that failed, so the resource name in the message points straight
    // at it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
