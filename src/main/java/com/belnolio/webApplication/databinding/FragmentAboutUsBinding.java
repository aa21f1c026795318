/*
 * Holds typed references to the about-us layout's root LinearLayout, its back image ivAboutBack,
 * the version text and the tvPrivate and tvProtocol text views. Both inflate overloads end in
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks the four
 * children up in a fixed order and builds the holder only when every one is found; otherwise it
 * throws a NullPointerException naming the first id that failed.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAboutBack;

  @NonNull
  public final TextView tvAboutAppVersion;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded, which is what
   * lets every field stay non-null.
   */
  private FragmentAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAboutBack,
      @NonNull TextView tvAboutAppVersion, @NonNull TextView tvPrivate,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.ivAboutBack = ivAboutBack;
    this.tvAboutAppVersion = tvAboutAppVersion;
    this.tvPrivate = tvPrivate;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while attachToRoot is fixed
    // at false so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the labeled block so that after any break it still holds the lookup that
    // failed; if both tvPrivate and tvProtocol were absent, only tvPrivate would be reported.
    missingId: {
      id = R.id.iv_about_back;
      ImageView ivAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutBack == null) {
        break missingId;
      }

      id = R.id.tv_about_app_version;
      TextView tvAboutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAppVersion == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAboutUsBinding((LinearLayout) rootView, ivAboutBack, tvAboutAppVersion,
          tvPrivate, tvProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
