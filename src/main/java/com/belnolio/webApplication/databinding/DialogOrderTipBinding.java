/*
 * Binds the dialog_order_tip layout, a LinearLayout root holding an XUILinearLayout and a
 * ShadowButton, to two typed fields. inflate inflates the layout and forwards the root to bind.
 * bind resolves both children and then builds the instance, or throws naming the first child that
 * could not be found.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class DialogOrderTipBinding implements ViewBinding {
  /**
   * Declared as LinearLayout and filled by a cast in bind, so the layout's root must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's XUILinearLayout, not a plain LinearLayout; a plain LinearLayout with
   * this id would fail the assignment in bind.
   */
  @NonNull
  public final XUILinearLayout llDialogOrderTip;

  @NonNull
  public final ShadowButton tvDialogOrderClose;

  private DialogOrderTipBinding(@NonNull LinearLayout rootView,
      @NonNull XUILinearLayout llDialogOrderTip, @NonNull ShadowButton tvDialogOrderClose) {
    this.rootView = rootView;
    this.llDialogOrderTip = llDialogOrderTip;
    this.tvDialogOrderClose = tvDialogOrderClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true a null parent makes the
    // addView below throw.
    View root = inflater.inflate(R.layout.dialog_order_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderTipBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      // With only two lookups, the exception names either ll_dialog_order_tip or, when that one is
      // present, tv_dialog_order_close.
      id = R.id.ll_dialog_order_tip;
      XUILinearLayout llDialogOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (llDialogOrderTip == null) {
        break missingId;
      }

      id = R.id.tv_dialog_order_close;
      ShadowButton tvDialogOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOrderClose == null) {
        break missingId;
      }

      return new DialogOrderTipBinding((LinearLayout) rootView, llDialogOrderTip,
          tvDialogOrderClose);
    }
    // Runs only after a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
