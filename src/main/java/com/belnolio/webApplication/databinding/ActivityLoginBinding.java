/*
 * Turns the login screen layout into typed view references. Both inflate overloads build the
 * R.layout.activity_login tree and pass it to bind, which can also be called directly on a tree
 * inflated elsewhere. bind looks up fourteen views by id, takes the root itself as the fifteenth,
 * and hands them all to the private constructor. The fields are final, so a binding keeps the same
 * views for its whole life. If any lookup fails, no binding is built and bind throws, naming the
 * first id that was missing.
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
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowImageView;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The object getRoot returns. It is the same instance stored in llLoginRoot, because bind passes
   * rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoginSendCountDown;

  @NonNull
  public final ShadowButton btnLoginSendMsgCode;

  @NonNull
  public final SmoothCheckBox checkLoginAgreement;

  @NonNull
  public final MaterialEditText etLoginPhoneInput;

  @NonNull
  public final VerifyCodeEditText etLoginVerifyCode;

  @NonNull
  public final ShadowImageView ivLoginBack;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final LinearLayout llLoginCode;

  @NonNull
  public final LinearLayout llLoginInput;

  /**
   * This is not found by id. It is the root view itself, so it points at the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llLoginRoot;

  @NonNull
  public final RelativeLayout rlThreelogin;

  @NonNull
  public final MaterialSpinner spinnerLoginPhoneArea;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginVerifyTip;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoginSendCountDown, @NonNull ShadowButton btnLoginSendMsgCode,
      @NonNull SmoothCheckBox checkLoginAgreement, @NonNull MaterialEditText etLoginPhoneInput,
      @NonNull VerifyCodeEditText etLoginVerifyCode, @NonNull ShadowImageView ivLoginBack,
      @NonNull ImageView ivLoginQq, @NonNull ImageView ivLoginWechat,
      @NonNull LinearLayout llLoginCode, @NonNull LinearLayout llLoginInput,
      @NonNull LinearLayout llLoginRoot, @NonNull RelativeLayout rlThreelogin,
      @NonNull MaterialSpinner spinnerLoginPhoneArea, @NonNull TextView tvLoginAgreement,
      @NonNull TextView tvLoginVerifyTip) {
    this.rootView = rootView;
    this.btnLoginSendCountDown = btnLoginSendCountDown;
    this.btnLoginSendMsgCode = btnLoginSendMsgCode;
    this.checkLoginAgreement = checkLoginAgreement;
    this.etLoginPhoneInput = etLoginPhoneInput;
    this.etLoginVerifyCode = etLoginVerifyCode;
    this.ivLoginBack = ivLoginBack;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.llLoginCode = llLoginCode;
    this.llLoginInput = llLoginInput;
    this.llLoginRoot = llLoginRoot;
    this.rlThreelogin = rlThreelogin;
    this.spinnerLoginPhoneArea = spinnerLoginPhoneArea;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginVerifyTip = tvLoginVerifyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree comes back detached. The caller must attach it, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size the root's layout
    // params for that parent without adding it. The addView below then attaches it only when
    // asked. If attachToParent is true, parent must not be null, or addView fails on the null
    // reference.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. When the block is left early, it names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block and falls through to the throw below.
    // The return inside is reached only when all fourteen lookups succeed.
    missingId: {
      id = R.id.btn_login_send_count_down;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. That is why the root view is taken by a cast further down rather than looked up.
      TextView btnLoginSendCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSendCountDown == null) {
        break missingId;
      }

      id = R.id.btn_login_send_msg_code;
      ShadowButton btnLoginSendMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSendMsgCode == null) {
        break missingId;
      }

      id = R.id.check_login_agreement;
      SmoothCheckBox checkLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkLoginAgreement == null) {
        break missingId;
      }

      id = R.id.et_login_phone_input;
      MaterialEditText etLoginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhoneInput == null) {
        break missingId;
      }

      id = R.id.et_login_verify_code;
      VerifyCodeEditText etLoginVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_login_back;
      ShadowImageView ivLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBack == null) {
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

      id = R.id.ll_login_code;
      LinearLayout llLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCode == null) {
        break missingId;
      }

      id = R.id.ll_login_input;
      LinearLayout llLoginInput = ViewBindings.findChildViewById(rootView, id);
      if (llLoginInput == null) {
        break missingId;
      }

      // The root is the view bound to the layout's root id, so it is cast instead of searched for.
      // If the root is not a LinearLayout, this cast throws ClassCastException before any later
      // lookup runs.
      LinearLayout llLoginRoot = (LinearLayout) rootView;

      id = R.id.rl_threelogin;
      RelativeLayout rlThreelogin = ViewBindings.findChildViewById(rootView, id);
      if (rlThreelogin == null) {
        break missingId;
      }

      id = R.id.spinner_login_phone_area;
      MaterialSpinner spinnerLoginPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoginPhoneArea == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_verify_tip;
      TextView tvLoginVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVerifyTip == null) {
        break missingId;
      }

      // rootView appears twice here, once as the binding's root and again through llLoginRoot.
      // getRoot() and llLoginRoot therefore return the same object.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLoginSendCountDown,
          btnLoginSendMsgCode, checkLoginAgreement, etLoginPhoneInput, etLoginVerifyCode,
          ivLoginBack, ivLoginQq, ivLoginWechat, llLoginCode, llLoginInput, llLoginRoot,
          rlThreelogin, spinnerLoginPhoneArea, tvLoginAgreement, tvLoginVerifyTip);
    }
    // Lookups stop at the first null, so only one missing id is ever reported. For example, if the
    // first four views exist but R.id.et_login_phone_input does not, id still holds that value,
    // and the message names its resource in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
