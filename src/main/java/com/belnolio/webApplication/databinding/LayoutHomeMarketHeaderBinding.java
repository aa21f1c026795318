/*
 * Binds R.layout.layout_home_market_header, which has a ConstraintLayout root and three
 * RadiusImageView children. inflate builds the tree and delegates to bind. bind checks the three
 * image ids in order and returns an instance only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class LayoutHomeMarketHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivMarketTopImage1;

  @NonNull
  public final RadiusImageView ivMarketTopImage2;

  @NonNull
  public final RadiusImageView ivMarketTopImage3;

  /**
   * This is the same object as the root, set by a cast in bind, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout llTj;

  private LayoutHomeMarketHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView ivMarketTopImage1, @NonNull RadiusImageView ivMarketTopImage2,
      @NonNull RadiusImageView ivMarketTopImage3, @NonNull ConstraintLayout llTj) {
    this.rootView = rootView;
    this.ivMarketTopImage1 = ivMarketTopImage1;
    this.ivMarketTopImage2 = ivMarketTopImage2;
    this.ivMarketTopImage3 = ivMarketTopImage3;
    this.llTj = llTj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMarketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMarketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument, inflate returns the layout root rather than the parent.
    // That is the view bind expects.
    View root = inflater.inflate(R.layout.layout_home_market_header, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMarketHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the first image is missing, later ids are never searched, so the message names
    // iv_market_top_image_1 even when image 2 is also absent.
    missingId: {
      id = R.id.iv_market_top_image_1;
      RadiusImageView ivMarketTopImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketTopImage1 == null) {
        break missingId;
      }

      id = R.id.iv_market_top_image_2;
      RadiusImageView ivMarketTopImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketTopImage2 == null) {
        break missingId;
      }

      id = R.id.iv_market_top_image_3;
      RadiusImageView ivMarketTopImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketTopImage3 == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the root itself is this layout; a different
      // root type throws ClassCastException here.
      ConstraintLayout llTj = (ConstraintLayout) rootView;

      return new LayoutHomeMarketHeaderBinding((ConstraintLayout) rootView, ivMarketTopImage1,
          ivMarketTopImage2, ivMarketTopImage3, llTj);
    }
    // getResourceName converts the int left in id into the resource name that is put into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
