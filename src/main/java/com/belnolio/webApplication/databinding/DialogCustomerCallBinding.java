/*
 * Typed access to the dialog_customer_call layout: a ConstraintLayout root with two SuperButtons,
 * butCall and butCannel. inflate creates the views, adds them to a parent only when asked, and
 * delegates to bind. bind finds both buttons by id and throws a NullPointerException naming the
 * first one it cannot find.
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
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class DialogCustomerCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton butCall;

  @NonNull
  public final SuperButton butCannel;

  private DialogCustomerCallBinding(@NonNull ConstraintLayout rootView, @NonNull SuperButton butCall,
      @NonNull SuperButton butCannel) {
    this.rootView = rootView;
    this.butCall = butCall;
    this.butCannel = butCannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the layout root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_customer_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.but_call;
      SuperButton butCall = ViewBindings.findChildViewById(rootView, id);
      if (butCall == null) {
        break missingId;
      }

      // Reached only if but_call was found, so a missing but_call is the one reported first.
      id = R.id.but_cannel;
      SuperButton butCannel = ViewBindings.findChildViewById(rootView, id);
      if (butCannel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogCustomerCallBinding((ConstraintLayout) rootView, butCall, butCannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
