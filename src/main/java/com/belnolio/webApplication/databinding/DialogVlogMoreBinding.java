/*
 * Binds the dialog_vlog_more layout, a ConstraintLayout root with a SuperButton from the XUI
 * library, a LinearLayout and four TextViews, to typed final fields. Callers go through inflate,
 * which inflates the layout and then calls bind, or call bind directly on an inflated root. bind
 * resolves the six children one by one and either builds the instance or throws a
 * NullPointerException with the resource name of the first child it could not find.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class DialogVlogMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as SuperButton, so the element with this id must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final SuperButton butCannel;

  /**
   * A container whose children are also reachable by bind, because the lookup covers all
   * descendants of the root.
   */
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView txtActionDown;

  @NonNull
  public final TextView txtActionModify;

  @NonNull
  public final TextView txtActionShare;

  @NonNull
  public final TextView txtMoreAction;

  /**
   * Private; bind supplies the arguments only after every null check has passed.
   */
  private DialogVlogMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton butCannel, @NonNull LinearLayout llMore,
      @NonNull TextView txtActionDown, @NonNull TextView txtActionModify,
      @NonNull TextView txtActionShare, @NonNull TextView txtMoreAction) {
    this.rootView = rootView;
    this.butCannel = butCannel;
    this.llMore = llMore;
    this.txtActionDown = txtActionDown;
    this.txtActionModify = txtActionModify;
    this.txtActionShare = txtActionShare;
    this.txtMoreAction = txtMoreAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVlogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVlogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_vlog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVlogMoreBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The first null lookup ends the block. If ll_more and txt_more_action are both missing,
      // ll_more is reported because it is checked earlier.
      id = R.id.but_cannel;
      SuperButton butCannel = ViewBindings.findChildViewById(rootView, id);
      if (butCannel == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.txt_action_down;
      TextView txtActionDown = ViewBindings.findChildViewById(rootView, id);
      if (txtActionDown == null) {
        break missingId;
      }

      id = R.id.txt_action_modify;
      TextView txtActionModify = ViewBindings.findChildViewById(rootView, id);
      if (txtActionModify == null) {
        break missingId;
      }

      id = R.id.txt_action_share;
      TextView txtActionShare = ViewBindings.findChildViewById(rootView, id);
      if (txtActionShare == null) {
        break missingId;
      }

      id = R.id.txt_more_action;
      TextView txtMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreAction == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new DialogVlogMoreBinding((ConstraintLayout) rootView, butCannel, llMore,
          txtActionDown, txtActionModify, txtActionShare, txtMoreAction);
    }
    // id is left at the failing lookup, so the message names the view that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
