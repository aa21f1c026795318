/*
 * Holds typed references for the dialog_check_order layout: a LinearLayout root with a close icon,
 * a square QR image and two tip texts. Callers use inflate for a new tree or bind for an existing
 * one, and both end in bind. bind looks up the four children in declaration order and fails fast
 * with a NullPointerException carrying the resource name of the first one that is absent.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.view.SquareImageView;

public final class DialogCheckOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SquareImageView imgQrcode;

  @NonNull
  public final TextView txtTipCheck;

  @NonNull
  public final TextView txtTipContent;

  private DialogCheckOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull SquareImageView imgQrcode, @NonNull TextView txtTipCheck,
      @NonNull TextView txtTipContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgQrcode = imgQrcode;
    this.txtTipCheck = txtTipCheck;
    this.txtTipContent = txtTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching happens in the next step,
    // so the method keeps hold of the layout's own root.
    View root = inflater.inflate(R.layout.dialog_check_order, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labeled block with id set to the view just looked up. Example: if
    // img_qrcode and txt_tip_check are both absent, the message names img_qrcode, because the
    // lookup stops there.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      SquareImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.txt_tip_check;
      TextView txtTipCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtTipCheck == null) {
        break missingId;
      }

      id = R.id.txt_tip_content;
      TextView txtTipContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTipContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogCheckOrderBinding((LinearLayout) rootView, imgClose, imgQrcode, txtTipCheck,
          txtTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
