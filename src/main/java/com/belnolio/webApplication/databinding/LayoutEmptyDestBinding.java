/*
 * Wraps R.layout.layout_empty_dest in a binding whose RelativeLayout root is exposed twice, as
 * getRoot() and as rlNull, alongside one required ImageView. Build it through inflate or bind;
 * bind throws if ivCommonFailed is absent.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;

public final class LayoutEmptyDestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommonFailed;

  @NonNull
  public final RelativeLayout rlNull;

  private LayoutEmptyDestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommonFailed, @NonNull RelativeLayout rlNull) {
    this.rootView = rootView;
    this.ivCommonFailed = ivCommonFailed;
    this.rlNull = rlNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.layout_empty_dest, parent, false);
    // A null parent combined with attachToParent true fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_common_failed;
      ImageView ivCommonFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonFailed == null) {
        break missingId;
      }

      // The root is reused instead of being looked up, so rlNull and getRoot() refer to one view.
      // A non-RelativeLayout root throws ClassCastException.
      RelativeLayout rlNull = (RelativeLayout) rootView;

      return new LayoutEmptyDestBinding((RelativeLayout) rootView, ivCommonFailed, rlNull);
    }
    // id still holds iv_common_failed, because that is the only lookup that can break out of the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
