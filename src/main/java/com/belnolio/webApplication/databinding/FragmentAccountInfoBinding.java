/*
 * Binds the account-info layout under a ConstraintLayout root. Its children are a XUIGroupListView
 * glvAccount, the nested ConstraintLayout llAvator, the RadiusImageView radiusImg, the TitleBar
 * titleSetting and the tvAvator text. inflate creates the root without letting the inflater attach
 * it, optionally adds it to the parent, then calls bind. bind searches the five ids in sequence
 * and builds the holder only when all are found, reporting the first absent id through a
 * NullPointerException.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XUIGroupListView glvAccount;

  @NonNull
  public final ConstraintLayout llAvator;

  @NonNull
  public final RadiusImageView radiusImg;

  @NonNull
  public final TitleBar titleSetting;

  @NonNull
  public final TextView tvAvator;

  /**
   * Only bind calls this, after five successful lookups, so no field is null.
   */
  private FragmentAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull XUIGroupListView glvAccount, @NonNull ConstraintLayout llAvator,
      @NonNull RadiusImageView radiusImg, @NonNull TitleBar titleSetting,
      @NonNull TextView tvAvator) {
    this.rootView = rootView;
    this.glvAccount = glvAccount;
    this.llAvator = llAvator;
    this.radiusImg = radiusImg;
    this.titleSetting = titleSetting;
    this.tvAvator = tvAvator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no parent-derived layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that a break leaves it naming the failed lookup; with
    // glv_account missing, the remaining four are not searched at all.
    missingId: {
      id = R.id.glv_account;
      XUIGroupListView glvAccount = ViewBindings.findChildViewById(rootView, id);
      if (glvAccount == null) {
        break missingId;
      }

      id = R.id.ll_avator;
      // llAvator has the same class as the root but is a separate view, found by searching under
      // rootView.
      ConstraintLayout llAvator = ViewBindings.findChildViewById(rootView, id);
      if (llAvator == null) {
        break missingId;
      }

      id = R.id.radiusImg;
      RadiusImageView radiusImg = ViewBindings.findChildViewById(rootView, id);
      if (radiusImg == null) {
        break missingId;
      }

      id = R.id.title_setting;
      TitleBar titleSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleSetting == null) {
        break missingId;
      }

      id = R.id.tv_avator;
      TextView tvAvator = ViewBindings.findChildViewById(rootView, id);
      if (tvAvator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentAccountInfoBinding((ConstraintLayout) rootView, glvAccount, llAvator,
          radiusImg, titleSetting, tvAvator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
