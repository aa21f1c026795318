/*
 * Gives typed access to the thirteen named child views of the fragment_owner_vlog_item layout and
 * to its ConstraintLayout root. Both inflate overloads build the view tree, optionally attach it
 * to a parent, and pass the root to bind, which looks up every required child by id. bind either
 * returns a binding whose fields are all set or throws, naming the first id it could not find.
 * After that the object holds no changing state, and callers read the public fields and getRoot
 * directly.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentOwnerVlogItemBinding implements ViewBinding {
  /**
   * The view that bind was given, kept as a ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView imgVlogDelete;

  @NonNull
  public final ImageView imgVlogMore;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final RadiusImageView rivVlogCover;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtVideoDistance;

  @NonNull
  public final TextView txtVlogCreating;

  @NonNull
  public final TextView txtVlogDate;

  @NonNull
  public final TextView txtVlogFailed;

  @NonNull
  public final TextView txtVlogTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * view.
   */
  private FragmentOwnerVlogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVideo, @NonNull ImageView imgVlogDelete, @NonNull ImageView imgVlogMore,
      @NonNull ProgressBar pbProgressBar, @NonNull RadiusImageView rivVlogCover,
      @NonNull RelativeLayout rlProgress, @NonNull TextView txtCancel, @NonNull TextView txtProgress,
      @NonNull TextView txtVideoDistance, @NonNull TextView txtVlogCreating,
      @NonNull TextView txtVlogDate, @NonNull TextView txtVlogFailed, @NonNull TextView txtVlogTitle) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.imgVlogDelete = imgVlogDelete;
    this.imgVlogMore = imgVlogMore;
    this.pbProgressBar = pbProgressBar;
    this.rivVlogCover = rivVlogCover;
    this.rlProgress = rlProgress;
    this.txtCancel = txtCancel;
    this.txtProgress = txtProgress;
    this.txtVideoDistance = txtVideoDistance;
    this.txtVlogCreating = txtVlogCreating;
    this.txtVlogDate = txtVlogDate;
    this.txtVlogFailed = txtVlogFailed;
    this.txtVlogTitle = txtVlogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerVlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerVlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; false keeps
    // the inflater from attaching, and the next step does that instead.
    View root = inflater.inflate(R.layout.fragment_owner_vlog_item, parent, false);
    // A true flag needs a non-null parent, because parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerVlogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block, which skips the remaining lookups and the
    // return; id then still holds the id that failed. For example, if txt_cancel is absent, the
    // six lookups before it succeed, id is R.id.txt_cancel when the break runs, and the exception
    // names that view.
    missingId: {
      id = R.id.img_video;
      // findChildViewById searches below rootView and returns null when no view there has the id,
      // which leads to the exception.
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.img_vlog_delete;
      ImageView imgVlogDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgVlogDelete == null) {
        break missingId;
      }

      id = R.id.img_vlog_more;
      ImageView imgVlogMore = ViewBindings.findChildViewById(rootView, id);
      if (imgVlogMore == null) {
        break missingId;
      }

      id = R.id.pb_progress_bar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.riv_vlog_cover;
      RadiusImageView rivVlogCover = ViewBindings.findChildViewById(rootView, id);
      if (rivVlogCover == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txt_video_distance;
      TextView txtVideoDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoDistance == null) {
        break missingId;
      }

      id = R.id.txt_vlog_creating;
      TextView txtVlogCreating = ViewBindings.findChildViewById(rootView, id);
      if (txtVlogCreating == null) {
        break missingId;
      }

      id = R.id.txt_vlog_date;
      TextView txtVlogDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVlogDate == null) {
        break missingId;
      }

      id = R.id.txt_vlog_failed;
      TextView txtVlogFailed = ViewBindings.findChildViewById(rootView, id);
      if (txtVlogFailed == null) {
        break missingId;
      }

      id = R.id.txt_vlog_title;
      TextView txtVlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVlogTitle == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; a root of another type fails here
      // with a ClassCastException, not with the missing-view message.
      return new FragmentOwnerVlogItemBinding((ConstraintLayout) rootView, imgVideo, imgVlogDelete,
          imgVlogMore, pbProgressBar, rivVlogCover, rlProgress, txtCancel, txtProgress,
          txtVideoDistance, txtVlogCreating, txtVlogDate, txtVlogFailed, txtVlogTitle);
    }
    // Turns the numeric id into its full resource name, e.g.
    // "com.belnolio.webApplication:id/txt_vlog_title", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for every missing view, so a caller can tell which view was
    // absent only from the message, not from the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
