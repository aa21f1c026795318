/*
 * Gives typed access to the six named views of the layout_accout_cancell_three screen, whose root
 * is a ConstraintLayout. Inflation and binding are split: inflate builds the tree and then calls
 * bind, and bind can also be used on a tree inflated elsewhere. bind searches below the root for
 * each id. Only when all are present does it call the private constructor, so every field on a
 * returned object refers to a found view.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class LayoutAccoutCancellThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton butNext;

  @NonNull
  public final AppCompatImageView ivB;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvErrR;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  private LayoutAccoutCancellThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton butNext, @NonNull AppCompatImageView ivB, @NonNull TitleBar titleBar,
      @NonNull TextView tvErrR, @NonNull TextView tvOne, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.ivB = ivB;
    this.titleBar = titleBar;
    this.tvErrR = tvErrR;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccoutCancellThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccoutCancellThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. Attaching happens
    // below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_accout_cancell_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccoutCancellThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to a single error path while id still holds
    // the id that failed. For example, if tv_err_r is missing, butNext, ivB and titleBar were
    // found and id equals R.id.tv_err_r.
    missingId: {
      id = R.id.but_next;
      RoundButton butNext = ViewBindings.findChildViewById(rootView, id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.iv_b;
      AppCompatImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // TitleBar is looked up like any other child; a view with this id but of a different class
      // fails at the assignment's cast with ClassCastException.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_err_r;
      TextView tvErrR = ViewBindings.findChildViewById(rootView, id);
      if (tvErrR == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so none of the arguments are null.
      return new LayoutAccoutCancellThreeBinding((ConstraintLayout) rootView, butNext, ivB,
          titleBar, tvErrR, tvOne, tvTwo);
    }
    // Resolves the id to its full resource name, so the exception names the view in words rather
    // than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
