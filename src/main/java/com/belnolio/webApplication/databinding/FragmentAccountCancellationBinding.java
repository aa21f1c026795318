/*
 * Exposes the account-cancellation layout's ConstraintLayout root and five children: the butNext
 * RoundButton, the SmoothCheckBox ckXy, the nested LinearLayout llCanncellOne, the TitleBar and
 * the tvXy text. Both inflate overloads produce a detached root and pass it to bind, attaching it
 * first only when asked. bind resolves the five ids in order and constructs the holder once all
 * are present; otherwise it throws a NullPointerException naming the first missing one.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class FragmentAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton butNext;

  @NonNull
  public final SmoothCheckBox ckXy;

  @NonNull
  public final LinearLayout llCanncellOne;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvXy;

  /**
   * Private constructor reached only from bind, with views that were all found.
   */
  private FragmentAccountCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton butNext, @NonNull SmoothCheckBox ckXy,
      @NonNull LinearLayout llCanncellOne, @NonNull TitleBar titleBar, @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.ckXy = ckXy;
    this.llCanncellOne = llCanncellOne;
    this.titleBar = titleBar;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than parent, which
    // bind needs; attaching is done separately just after.
    View root = inflater.inflate(R.layout.fragment_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCancellationBinding bind(@NonNull View rootView) {
    int id;
    // On the first null the block is left with id pointing at that resource, so the later ids are
    // skipped. For example, if ck_xy is missing, ll_canncell_one, title_bar and tv_xy are never
    // searched.
    missingId: {
      id = R.id.but_next;
      RoundButton butNext = ViewBindings.findChildViewById(rootView, id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.ck_xy;
      SmoothCheckBox ckXy = ViewBindings.findChildViewById(rootView, id);
      if (ckXy == null) {
        break missingId;
      }

      id = R.id.ll_canncell_one;
      LinearLayout llCanncellOne = ViewBindings.findChildViewById(rootView, id);
      if (llCanncellOne == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the nested LinearLayout is only a child and
      // does not affect it.
      return new FragmentAccountCancellationBinding((ConstraintLayout) rootView, butNext, ckXy,
          llCanncellOne, titleBar, tvXy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
