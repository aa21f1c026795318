/*
 * Holds references to the ViewPager2 and the close image of the dialog_check_code layout, under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind checks for
 * both children by ID and either builds the object or throws a NullPointerException naming the
 * first missing ID.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.webApplication.R;

public final class DialogCheckCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 bannerCode;

  @NonNull
  public final ImageView imgClose;

  private DialogCheckCodeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 bannerCode,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.bannerCode = bannerCode;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout's own root. Passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_check_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each branch sets id before its lookup, so a break leaves id holding the missing view's ID.
    missingId: {
      id = R.id.banner_code;
      ViewPager2 bannerCode = ViewBindings.findChildViewById(rootView, id);
      if (bannerCode == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException.
      return new DialogCheckCodeBinding((LinearLayout) rootView, bannerCode, imgClose);
    }
    // Resolves the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
