/*
 * Turns the payment layout, whose root is a LinearLayout, into typed view references. inflate
 * builds R.layout.activity_pay and hands the tree to bind. bind looks up nine views by id in field
 * order and builds the binding from them and the root only if every lookup succeeds. Otherwise it
 * throws, naming the first missing id. The fields are final, so callers can keep this object and
 * reach the same views on every access.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * The object getRoot returns. It is kept private, and callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowButton btnPay;

  @NonNull
  public final SmoothCheckBox checkAliPay;

  @NonNull
  public final SmoothCheckBox checkWechatPay;

  @NonNull
  public final SmoothCheckBox checkYunsfPay;

  @NonNull
  public final XUILinearLayout llAliPay;

  @NonNull
  public final XUILinearLayout llYsf;

  @NonNull
  public final TitleBar titlePay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView txtRemainingTime;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull ShadowButton btnPay,
      @NonNull SmoothCheckBox checkAliPay, @NonNull SmoothCheckBox checkWechatPay,
      @NonNull SmoothCheckBox checkYunsfPay, @NonNull XUILinearLayout llAliPay,
      @NonNull XUILinearLayout llYsf, @NonNull TitleBar titlePay, @NonNull TextView tvPayPrice,
      @NonNull TextView txtRemainingTime) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.checkAliPay = checkAliPay;
    this.checkWechatPay = checkWechatPay;
    this.checkYunsfPay = checkYunsfPay;
    this.llAliPay = llAliPay;
    this.llYsf = llYsf;
    this.titlePay = titlePay;
    this.tvPayPrice = tvPayPrice;
    this.txtRemainingTime = txtRemainingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params for it
    // without adding the view. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks to the throw after it, and id then names the view
    // that was missing.
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById searches only the descendants of rootView, so a view with this id must
      // sit under the root, not be the root.
      ShadowButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.check_ali_pay;
      SmoothCheckBox checkAliPay = ViewBindings.findChildViewById(rootView, id);
      if (checkAliPay == null) {
        break missingId;
      }

      id = R.id.check_wechat_pay;
      SmoothCheckBox checkWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (checkWechatPay == null) {
        break missingId;
      }

      id = R.id.check_yunsf_pay;
      SmoothCheckBox checkYunsfPay = ViewBindings.findChildViewById(rootView, id);
      if (checkYunsfPay == null) {
        break missingId;
      }

      id = R.id.ll_ali_pay;
      XUILinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.ll_ysf;
      XUILinearLayout llYsf = ViewBindings.findChildViewById(rootView, id);
      if (llYsf == null) {
        break missingId;
      }

      id = R.id.title_pay;
      TitleBar titlePay = ViewBindings.findChildViewById(rootView, id);
      if (titlePay == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.txt_remaining_time;
      TextView txtRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, btnPay, checkAliPay, checkWechatPay,
          checkYunsfPay, llAliPay, llYsf, titlePay, tvPayPrice, txtRemainingTime);
    }
    // Because the checks run in field order and stop at the first null, a tree missing both ll_ysf
    // and txt_remaining_time reports only ll_ysf. getResourceName gives it in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
