/*
 * Binds the items_traveler_info layout, whose root is an XUIRelativeLayout, to five public view
 * fields. Both inflate overloads create the tree and end in bind. bind looks up each child by id
 * and builds the object only once all five are found; otherwise it throws, naming the missing id.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

public final class ItemsTravelerInfoBinding implements ViewBinding {
  @NonNull
  private final XUIRelativeLayout rootView;

  @NonNull
  public final ImageView ivBj;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSfz;

  private ItemsTravelerInfoBinding(@NonNull XUIRelativeLayout rootView, @NonNull ImageView ivBj,
      @NonNull TextView tvFlag, @NonNull TextView tvName, @NonNull TextView tvSex,
      @NonNull TextView tvSfz) {
    this.rootView = rootView;
    this.ivBj = ivBj;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvSfz = tvSfz;
  }

  @Override
  @NonNull
  public XUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsTravelerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsTravelerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.items_traveler_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsTravelerInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id first, so a break leaves id pointing at the first absent view. The
    // checks run in the order iv_bj, tv_flag, tv_name, tv_sex, tv_sfz.
    missingId: {
      id = R.id.iv_bj;
      ImageView ivBj = ViewBindings.findChildViewById(rootView, id);
      if (ivBj == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sfz;
      TextView tvSfz = ViewBindings.findChildViewById(rootView, id);
      if (tvSfz == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not an XUIRelativeLayout.
      return new ItemsTravelerInfoBinding((XUIRelativeLayout) rootView, ivBj, tvFlag, tvName, tvSex,
          tvSfz);
    }
    // Turns the numeric id into its resource name for the error message, for example the package
    // followed by ':id/tv_sex'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
