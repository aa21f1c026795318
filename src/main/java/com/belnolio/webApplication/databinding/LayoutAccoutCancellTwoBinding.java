/*
 * Maps the layout_accout_cancell_two layout, rooted at a ConstraintLayout, onto nine public view
 * fields, among them a RoundButton, an AppCompatEditText and a TitleBar. Callers get an instance
 * from either inflate overload, which inflates the layout and delegates to bind, or by calling
 * bind directly on an existing tree. bind resolves the nine ids in a fixed order and stops at the
 * first one not found, so construction only happens when the whole set is present.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class LayoutAccoutCancellTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton butNext;

  @NonNull
  public final AppCompatEditText edYzm;

  @NonNull
  public final FrameLayout flYzm;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Declared as AppCompatTextView while textView2 is a plain TextView; the declared type is what
   * the lookup casts to.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvVerification;

  private LayoutAccoutCancellTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton butNext, @NonNull AppCompatEditText edYzm, @NonNull FrameLayout flYzm,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView textView,
      @NonNull TextView textView2, @NonNull TitleBar titleBar, @NonNull TextView tvBindPhone,
      @NonNull TextView tvVerification) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.edYzm = edYzm;
    this.flYzm = flYzm;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.titleBar = titleBar;
    this.tvBindPhone = tvBindPhone;
    this.tvVerification = tvVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccoutCancellTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccoutCancellTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only when asked. With attachToParent
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_accout_cancell_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccoutCancellTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so leaving the block early carries the id of the view
    // that was missing; views found earlier are simply discarded.
    missingId: {
      id = R.id.but_next;
      RoundButton butNext = ViewBindings.findChildViewById(rootView, id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.ed_yzm;
      // findChildViewById searches the root's descendants, so these views may be nested at any
      // depth under the ConstraintLayout, but none of them can be the root itself.
      AppCompatEditText edYzm = ViewBindings.findChildViewById(rootView, id);
      if (edYzm == null) {
        break missingId;
      }

      id = R.id.fl_yzm;
      FrameLayout flYzm = ViewBindings.findChildViewById(rootView, id);
      if (flYzm == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another class fails here with
      // ClassCastException even though all children were found.
      return new LayoutAccoutCancellTwoBinding((ConstraintLayout) rootView, butNext, edYzm, flYzm,
          linearLayout, textView, textView2, titleBar, tvBindPhone, tvVerification);
    }
    // For a missing fl_yzm, the message reads 'Missing required view with ID: ' followed by the
    // package name and ':id/fl_yzm'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
