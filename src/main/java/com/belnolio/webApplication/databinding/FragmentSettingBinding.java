/*
 * Binds the fragment_setting layout: a title bar, three grouped list views and a shadow button
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up all
 * five children by id in a fixed order. bind returns a fully filled binding or throws with the
 * first missing id. The instance keeps no state beyond these final references.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowButton btnSettingExitLogin;

  @NonNull
  public final XUIGroupListView glvSettingFunctionAccount;

  @NonNull
  public final XUIGroupListView glvSettingFunctionDelete;

  @NonNull
  public final XUIGroupListView glvSettingFunctionProtocol;

  @NonNull
  public final TitleBar titleSetting;

  /**
   * Reached only from bind, once all five views have been found, so none of the fields is null.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowButton btnSettingExitLogin,
      @NonNull XUIGroupListView glvSettingFunctionAccount,
      @NonNull XUIGroupListView glvSettingFunctionDelete,
      @NonNull XUIGroupListView glvSettingFunctionProtocol, @NonNull TitleBar titleSetting) {
    this.rootView = rootView;
    this.btnSettingExitLogin = btnSettingExitLogin;
    this.glvSettingFunctionAccount = glvSettingFunctionAccount;
    this.glvSettingFunctionDelete = glvSettingFunctionDelete;
    this.glvSettingFunctionProtocol = glvSettingFunctionProtocol;
    this.titleSetting = titleSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller has to add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the returned view the
    // layout's own root rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // The block ends either in the return or, through break, in the throw after it, and the
    // lookups stop at the first absent view. If glv_setting_function_delete is missing, the first
    // two lookups succeed, the third breaks, and its id is reported.
    missingId: {
      id = R.id.btn_setting_exit_login;
      ShadowButton btnSettingExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingExitLogin == null) {
        break missingId;
      }

      id = R.id.glv_setting_function_account;
      XUIGroupListView glvSettingFunctionAccount = ViewBindings.findChildViewById(rootView, id);
      if (glvSettingFunctionAccount == null) {
        break missingId;
      }

      id = R.id.glv_setting_function_delete;
      XUIGroupListView glvSettingFunctionDelete = ViewBindings.findChildViewById(rootView, id);
      if (glvSettingFunctionDelete == null) {
        break missingId;
      }

      id = R.id.glv_setting_function_protocol;
      XUIGroupListView glvSettingFunctionProtocol = ViewBindings.findChildViewById(rootView, id);
      if (glvSettingFunctionProtocol == null) {
        break missingId;
      }

      id = R.id.title_setting;
      TitleBar titleSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleSetting == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to hold.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnSettingExitLogin,
          glvSettingFunctionAccount, glvSettingFunctionDelete, glvSettingFunctionProtocol,
          titleSetting);
    }
    // id still carries the value set just before the failing lookup, which is the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
