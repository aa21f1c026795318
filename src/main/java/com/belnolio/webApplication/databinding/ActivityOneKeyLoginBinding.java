/*
 * Turns the one-key login layout, whose root is a RelativeLayout, into typed view references.
 * inflate builds R.layout.activity_one_key_login and passes the tree to bind, which can also take
 * a tree inflated elsewhere. bind looks up ten views by id, in field order, and only when all are
 * found does it call the private constructor with them and the root. A missing view stops the
 * lookups at that point, and bind throws, naming that view's id. The final fields are set once and
 * keep pointing at the same views for the binding's life.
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
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowImageView;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
  /**
   * The object getRoot returns. Unlike the login binding, no public field also points at the root,
   * since the root is not looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btnOneLogin;

  @NonNull
  public final SmoothCheckBox checkLoginAgreement;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ShadowImageView ivLoginBack;

  @NonNull
  public final ImageView ivLoginPhone;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final LinearLayout llThr;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvPhone;

  private ActivityOneKeyLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton btnOneLogin, @NonNull SmoothCheckBox checkLoginAgreement,
      @NonNull ImageView iv1, @NonNull ShadowImageView ivLoginBack,
      @NonNull ImageView ivLoginPhone, @NonNull ImageView ivLoginQq,
      @NonNull ImageView ivLoginWechat, @NonNull LinearLayout llThr,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvPhone) {
    // Assigns each looked-up view as-is. bind has already rejected any missing one, so none of
    // these references is null.
    this.rootView = rootView;
    this.btnOneLogin = btnOneLogin;
    this.checkLoginAgreement = checkLoginAgreement;
    this.iv1 = iv1;
    this.ivLoginBack = ivLoginBack;
    this.ivLoginPhone = ivLoginPhone;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.llThr = llThr;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens through addView, so
    // a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out to the throw below, leaving id set to the view
    // that was missing.
    missingId: {
      id = R.id.btn_one_login;
      // The search covers the descendants of rootView, not rootView itself.
      RoundButton btnOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneLogin == null) {
        break missingId;
      }

      id = R.id.check_login_agreement;
      SmoothCheckBox checkLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkLoginAgreement == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_login_back;
      ShadowImageView ivLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBack == null) {
        break missingId;
      }

      // The lookup uses this exact resource name, with its mixed case. If it is renamed in the
      // layout, it must be renamed here too.
      id = R.id.iv_login_Phone;
      ImageView ivLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.ll_thr;
      LinearLayout llThr = ViewBindings.findChildViewById(rootView, id);
      if (llThr == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Cast only after all ten lookups succeed. If rootView is not a RelativeLayout, this throws
      // ClassCastException instead of the missing-view error.
      return new ActivityOneKeyLoginBinding((RelativeLayout) rootView, btnOneLogin,
          checkLoginAgreement, iv1, ivLoginBack, ivLoginPhone, ivLoginQq, ivLoginWechat, llThr,
          tvLoginAgreement, tvPhone);
    }
    // Only the first missing view is named. For example, if both iv_1 and tv_phone are absent, the
    // lookups stop at iv_1, so the message names iv_1 and tv_phone is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
