/*
 * Binds the main screen layout, whose root is a ConstraintLayout, to four ShadowButton references.
 * inflate builds R.layout.activity_main and passes it to bind. bind looks each button up in turn
 * and builds the binding only if all four are found; otherwise it throws, naming the first missing
 * id.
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
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The object getRoot returns. It is not exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowButton texMainCenter;

  @NonNull
  public final ShadowButton texMainCenter2;

  @NonNull
  public final ShadowButton texMainCenter3;

  @NonNull
  public final ShadowButton texMainCenter4;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowButton texMainCenter, @NonNull ShadowButton texMainCenter2,
      @NonNull ShadowButton texMainCenter3, @NonNull ShadowButton texMainCenter4) {
    this.rootView = rootView;
    this.texMainCenter = texMainCenter;
    this.texMainCenter2 = texMainCenter2;
    this.texMainCenter3 = texMainCenter3;
    this.texMainCenter4 = texMainCenter4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. attaching is done
    // by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and any null breaks to the throw. So if both
    // tex_main_center_2 and tex_main_center_4 are missing, only tex_main_center_2 is reported.
    missingId: {
      id = R.id.tex_main_center;
      ShadowButton texMainCenter = ViewBindings.findChildViewById(rootView, id);
      if (texMainCenter == null) {
        break missingId;
      }

      id = R.id.tex_main_center_2;
      ShadowButton texMainCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (texMainCenter2 == null) {
        break missingId;
      }

      id = R.id.tex_main_center_3;
      ShadowButton texMainCenter3 = ViewBindings.findChildViewById(rootView, id);
      if (texMainCenter3 == null) {
        break missingId;
      }

      id = R.id.tex_main_center_4;
      ShadowButton texMainCenter4 = ViewBindings.findChildViewById(rootView, id);
      if (texMainCenter4 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all four buttons were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, texMainCenter, texMainCenter2,
          texMainCenter3, texMainCenter4);
    }
    // id still holds the lookup that failed. getResourceName turns it into a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
