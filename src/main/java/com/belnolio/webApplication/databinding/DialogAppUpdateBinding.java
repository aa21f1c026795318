/*
 * Holds direct references to the views of the dialog_app_update layout: an image, two ShadowButton
 * views and four TextView views under a ConstraintLayout root. The static inflate methods inflate
 * the layout and hand the root to bind. bind looks up each required child by ID in a fixed order
 * and builds the object only when all seven are found. At the first absent ID it throws a
 * NullPointerException naming that ID, so a layout that drops or renames one of these IDs fails at
 * bind time instead of later.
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
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTopLayout;

  @NonNull
  public final ShadowButton sbtCancel;

  @NonNull
  public final ShadowButton sbtUpdate;

  @NonNull
  public final TextView txtNewVersion;

  @NonNull
  public final TextView txtNewVersionName;

  @NonNull
  public final TextView txtNowVersionName;

  @NonNull
  public final TextView txtVersionDesc;

  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTopLayout,
      @NonNull ShadowButton sbtCancel, @NonNull ShadowButton sbtUpdate,
      @NonNull TextView txtNewVersion, @NonNull TextView txtNewVersionName,
      @NonNull TextView txtNowVersionName, @NonNull TextView txtVersionDesc) {
    this.rootView = rootView;
    this.imgTopLayout = imgTopLayout;
    this.sbtCancel = sbtCancel;
    this.sbtUpdate = sbtUpdate;
    this.txtNewVersion = txtNewVersion;
    this.txtNewVersionName = txtNewVersionName;
    this.txtNowVersionName = txtNowVersionName;
    this.txtVersionDesc = txtVersionDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root, and attaching
    // is done by hand below. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first ID that was not found.
    int id;
    missingId: {
      id = R.id.img_top_layout;
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      ImageView imgTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgTopLayout == null) {
        break missingId;
      }

      id = R.id.sbt_cancel;
      ShadowButton sbtCancel = ViewBindings.findChildViewById(rootView, id);
      if (sbtCancel == null) {
        break missingId;
      }

      id = R.id.sbt_update;
      ShadowButton sbtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sbtUpdate == null) {
        break missingId;
      }

      id = R.id.txt_new_version;
      TextView txtNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtNewVersion == null) {
        break missingId;
      }

      id = R.id.txt_new_version_name;
      TextView txtNewVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtNewVersionName == null) {
        break missingId;
      }

      id = R.id.txt_now_version_name;
      TextView txtNowVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtNowVersionName == null) {
        break missingId;
      }

      id = R.id.txt_version_desc;
      TextView txtVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionDesc == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, imgTopLayout, sbtCancel,
          sbtUpdate, txtNewVersion, txtNewVersionName, txtNowVersionName, txtVersionDesc);
    }
    // Turns the id into its full name for the message, for example
    // "com.belnolio.webApplication:id/sbt_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this point means a required child was absent, and the exception carries the
    // resolved name of that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
