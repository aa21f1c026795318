/*
 * Holds typed references to the views of the item_product_list layout, so callers read fields
 * instead of repeating lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds every required child, checks each for null and hands them to the private
 * constructor, so a returned object has all of its view fields non-null. The root must be an
 * XUILinearLayout, and it is exposed both through getRoot and as llItemProduct.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final XUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemProductExtra;

  @NonNull
  public final RadiusImageView ivItemProductPhoto;

  @NonNull
  public final XUILinearLayout llItemProduct;

  @NonNull
  public final TextView tvItemIsFloating;

  @NonNull
  public final TextView tvItemMarketPrice;

  @NonNull
  public final TextView tvItemPriceUnit;

  @NonNull
  public final TextView tvItemProductPrice;

  @NonNull
  public final TextView tvItemProductTitle;

  private ItemProductListBinding(@NonNull XUILinearLayout rootView,
      @NonNull AppCompatImageView ivItemProductExtra, @NonNull RadiusImageView ivItemProductPhoto,
      @NonNull XUILinearLayout llItemProduct, @NonNull TextView tvItemIsFloating,
      @NonNull TextView tvItemMarketPrice, @NonNull TextView tvItemPriceUnit,
      @NonNull TextView tvItemProductPrice, @NonNull TextView tvItemProductTitle) {
    this.rootView = rootView;
    this.ivItemProductExtra = ivItemProductExtra;
    this.ivItemProductPhoto = ivItemProductPhoto;
    this.llItemProduct = llItemProduct;
    this.tvItemIsFloating = tvItemIsFloating;
    this.tvItemMarketPrice = tvItemMarketPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvItemProductPrice = tvItemProductPrice;
    this.tvItemProductTitle = tvItemProductTitle;
  }

  @Override
  @NonNull
  public XUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching happens
    // below under this method's own flag. When attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the view that was not found. Lookups
    // run in the order written, and the first missing one ends the search.
    missingId: {
      id = R.id.iv_item_product_extra;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      AppCompatImageView ivItemProductExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivItemProductExtra == null) {
        break missingId;
      }

      id = R.id.iv_item_product_photo;
      RadiusImageView ivItemProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemProductPhoto == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is taken directly; this cast throws
      // ClassCastException if the layout root is not an XUILinearLayout.
      XUILinearLayout llItemProduct = (XUILinearLayout) rootView;

      id = R.id.tv_item_is_floating;
      TextView tvItemIsFloating = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIsFloating == null) {
        break missingId;
      }

      id = R.id.tv_item_market_price;
      TextView tvItemMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_price_unit;
      TextView tvItemPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_item_product_price;
      TextView tvItemProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_product_title;
      TextView tvItemProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProductTitle == null) {
        break missingId;
      }

      return new ItemProductListBinding((XUILinearLayout) rootView, ivItemProductExtra,
          ivItemProductPhoto, llItemProduct, tvItemIsFloating, tvItemMarketPrice, tvItemPriceUnit,
          tvItemProductPrice, tvItemProductTitle);
    }
    // getResourceName gives the full resource name, so if tv_item_market_price were absent the
    // message would end with the app package followed by ':id/tv_item_market_price'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
