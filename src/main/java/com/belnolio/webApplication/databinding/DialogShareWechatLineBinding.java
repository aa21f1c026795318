/*
 * Binds its layout's ConstraintLayout root and seven children to typed fields: two RoundButtons
 * from the XUI library, an AppCompatImageView, an ImageView, a RelativeLayout, an
 * AppCompatTextView and a TextView. A caller gets an instance through an inflate overload, which
 * inflates the layout and then calls bind, or by calling bind on an existing root. bind looks up
 * every child in a fixed order and either passes them all to the private constructor or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class DialogShareWechatLineBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout; bind fills it by casting the incoming root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton butShareLine;

  @NonNull
  public final RoundButton butXc;

  /**
   * Declared as AppCompatImageView, so the view with this id must be that class or a subclass,
   * unlike ivQr, which accepts any ImageView.
   */
  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageView ivQr;

  /**
   * A nested container; its own children are still found by bind, because the lookup searches all
   * descendants of the root.
   */
  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Declared as AppCompatTextView while tvTitle is a plain TextView; each element must match its
   * own declared class.
   */
  @NonNull
  public final AppCompatTextView tvT;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each of the seven views has been found.
   */
  private DialogShareWechatLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton butShareLine, @NonNull RoundButton butXc,
      @NonNull AppCompatImageView ivBg, @NonNull ImageView ivQr, @NonNull RelativeLayout rlTop,
      @NonNull AppCompatTextView tvT, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.butShareLine = butShareLine;
    this.butXc = butXc;
    this.ivBg = ivBg;
    this.ivQr = ivQr;
    this.rlTop = rlTop;
    this.tvT = tvT;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWechatLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWechatLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets a non-null parent provide layout
    // params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_share_wechat_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWechatLineBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Seven checks run in field order, and the first null result ends the block; if iv_bg and
      // tv_t are both missing, the message names iv_bg.
      id = R.id.but_share_line;
      RoundButton butShareLine = ViewBindings.findChildViewById(rootView, id);
      if (butShareLine == null) {
        break missingId;
      }

      id = R.id.but_xc;
      RoundButton butXc = ViewBindings.findChildViewById(rootView, id);
      if (butXc == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_t;
      AppCompatTextView tvT = ViewBindings.findChildViewById(rootView, id);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is a different
      // class.
      return new DialogShareWechatLineBinding((ConstraintLayout) rootView, butShareLine, butXc,
          ivBg, ivQr, rlTop, tvT, tvTitle);
    }
    // Builds the message from the resource name of the id that failed, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
