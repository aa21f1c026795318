/*
 * Gives typed access to the fragment_chose_picture_item layout, whose root is a
 * SquareConstraintLayout holding a FrameLayout, an ImageView and two TextViews. Each inflate
 * overload inflates the layout and passes the root to bind. bind checks the four children in order
 * and builds the holder, or throws naming the first id it cannot find. The root is obtained by
 * cast, so the layout's top element must be a SquareConstraintLayout.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.belnolio.webApplication.view.SquareConstraintLayout;

public final class FragmentChosePictureItemBinding implements ViewBinding {
  @NonNull
  private final SquareConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final ImageView imgPictureItem;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final TextView txtVideoDistance;

  private FragmentChosePictureItemBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull FrameLayout flSelect, @NonNull ImageView imgPictureItem,
      @NonNull TextView txtSelect, @NonNull TextView txtVideoDistance) {
    this.rootView = rootView;
    this.flSelect = flSelect;
    this.imgPictureItem = imgPictureItem;
    this.txtSelect = txtSelect;
    this.txtVideoDistance = txtVideoDistance;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChosePictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChosePictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that it, not the parent, reaches bind; attaching then
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chose_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChosePictureItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block with id holding the failed lookup routes control to the throw.
    // For example, a layout lacking img_picture_item fails on the second lookup, and txt_select
    // and txt_video_distance are not searched.
    missingId: {
      id = R.id.fl_select;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.img_picture_item;
      ImageView imgPictureItem = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureItem == null) {
        break missingId;
      }

      id = R.id.txt_select;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txt_video_distance;
      TextView txtVideoDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoDistance == null) {
        break missingId;
      }

      // The cast is not checked beforehand; any other root type raises ClassCastException here.
      return new FragmentChosePictureItemBinding((SquareConstraintLayout) rootView, flSelect,
          imgPictureItem, txtSelect, txtVideoDistance);
    }
    // The full resource name, in package:type/entry form, makes the exception name the exact
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
