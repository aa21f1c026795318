/*
 * Binds the fragment_chose_preview_picture layout. Its ConstraintLayout root holds a button, two
 * FrameLayouts, a back ImageView, a VlogPlayerView from the player library and a PhotoView from
 * the picture library. Both inflate overloads end in bind, which resolves the six children by id
 * in a fixed order. bind then builds the holder, or throws naming the first absent child. All six
 * references are final and non-null once the holder exists, so callers can use the player and
 * photo views without null checks.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.tencent.liteav.superplayer.ui.VlogPlayerView;
import com.belnolio.webApplication.R;

public final class FragmentChosePreviewPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateVideo;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final VlogPlayerView playerView;

  @NonNull
  public final PhotoView previewImage;

  private FragmentChosePreviewPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateVideo, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flPreview, @NonNull ImageView imgBackArrow,
      @NonNull VlogPlayerView playerView, @NonNull PhotoView previewImage) {
    this.rootView = rootView;
    this.btnCreateVideo = btnCreateVideo;
    this.flBottom = flBottom;
    this.flPreview = flPreview;
    this.imgBackArrow = imgBackArrow;
    this.playerView = playerView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChosePreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChosePreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root instead of the parent; when
    // attachToParent is true, addView then attaches it, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_chose_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChosePreviewPictureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break here means a required child was absent; id keeps that child's id for the message
    // below. For instance, if player_view is missing, the first four lookups succeed,
    // preview_image is never searched, and the exception names player_view.
    missingId: {
      id = R.id.btn_create_video;
      Button btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_preview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.img_back_arrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The typed assignment requires the view under player_view to be a VlogPlayerView or a
      // subclass; another type fails with ClassCastException.
      VlogPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // Only reached after all six lookups returned views; the cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentChosePreviewPictureBinding((ConstraintLayout) rootView, btnCreateVideo,
          flBottom, flPreview, imgBackArrow, playerView, previewImage);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
