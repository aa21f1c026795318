/*
 * Collects the five children of the fragment_chose_picture_selected_item layout into typed final
 * fields: a delete ImageView, a RadiusImageView, two TextViews and a plain View, under a
 * ConstraintLayout root. The inflate overloads produce the view and forward it to bind. bind can
 * also bind an existing view. It resolves the children in a fixed order and returns a holder only
 * when all five are present, otherwise throwing with the first missing id.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentChosePictureSelectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RadiusImageView imgPictureItem;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtPictureNo;

  /**
   * Typed as plain View, so any kind of view with the view_selected id satisfies the lookup.
   */
  @NonNull
  public final View viewSelected;

  private FragmentChosePictureSelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDelete, @NonNull RadiusImageView imgPictureItem,
      @NonNull TextView txtDuration, @NonNull TextView txtPictureNo, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPictureItem = imgPictureItem;
    this.txtDuration = txtDuration;
    this.txtPictureNo = txtPictureNo;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChosePictureSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChosePictureSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the result is the layout root itself; attachment,
    // if asked for, is done separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chose_picture_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChosePictureSelectedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Every lookup writes its id before searching, so a break leaves id on the view that was not
    // found. If txt_duration is missing, img_delete and img_picture_item pass, the third lookup
    // breaks, and the message names txt_duration.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // Must be a RadiusImageView in the layout; a plainer image type under this id would fail the
      // typed assignment with a ClassCastException.
      id = R.id.img_picture_item;
      RadiusImageView imgPictureItem = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureItem == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_picture_no;
      TextView txtPictureNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPictureNo == null) {
        break missingId;
      }

      id = R.id.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws before any holder is
      // made.
      return new FragmentChosePictureSelectedItemBinding((ConstraintLayout) rootView, imgDelete,
          imgPictureItem, txtDuration, txtPictureNo, viewSelected);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
