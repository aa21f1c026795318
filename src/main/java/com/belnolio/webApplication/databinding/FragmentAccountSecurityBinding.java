/*
 * Holds the account-security layout's ConstraintLayout root together with its XUIGroupListView
 * glvAccount and TitleBar. inflate builds the root, adds it to the parent only when asked, and
 * passes it to bind. bind looks up the two ids in order and throws a NullPointerException naming
 * the first one missing.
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
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

public final class FragmentAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XUIGroupListView glvAccount;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that only bind, having found both children, creates instances.
   */
  private FragmentAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull XUIGroupListView glvAccount, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.glvAccount = glvAccount;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not parent; the conditional
    // addView below handles attaching.
    View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // If glv_account is absent the block exits at once and title_bar is never searched, so the
    // message names glv_account even when both are missing.
    missingId: {
      id = R.id.glv_account;
      XUIGroupListView glvAccount = ViewBindings.findChildViewById(rootView, id);
      if (glvAccount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAccountSecurityBinding((ConstraintLayout) rootView, glvAccount, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
