/*
 * Binds the fragment_chose_picture layout: a button, two image views, two linear containers, three
 * RecyclerViews and a text view under a ConstraintLayout root. Callers inflate through either
 * inflate overload, or pass an existing view to bind. bind resolves all nine children in a fixed
 * order and builds the holder only when every one is present. Because the fields are final and
 * filled once, the holder never exposes a null view. The lookup order only decides which id is
 * reported when several are missing, not the result when all exist.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;

public final class FragmentChosePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateVideo;

  @NonNull
  public final ImageView imgAlbumArrow;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llBottomEdit;

  @NonNull
  public final RecyclerView rlAlbum;

  @NonNull
  public final RecyclerView rlPicture;

  @NonNull
  public final RecyclerView rlPictureSelected;

  @NonNull
  public final TextView txtAlbum;

  private FragmentChosePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateVideo, @NonNull ImageView imgAlbumArrow,
      @NonNull ImageView imgBackArrow, @NonNull LinearLayout llAlbum,
      @NonNull LinearLayout llBottomEdit, @NonNull RecyclerView rlAlbum,
      @NonNull RecyclerView rlPicture, @NonNull RecyclerView rlPictureSelected,
      @NonNull TextView txtAlbum) {
    this.rootView = rootView;
    this.btnCreateVideo = btnCreateVideo;
    this.imgAlbumArrow = imgAlbumArrow;
    this.imgBackArrow = imgBackArrow;
    this.llAlbum = llAlbum;
    this.llBottomEdit = llBottomEdit;
    this.rlAlbum = rlAlbum;
    this.rlPicture = rlPicture;
    this.rlPictureSelected = rlPictureSelected;
    this.txtAlbum = txtAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChosePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChosePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, so the returned view
    // is always the layout root that bind casts. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_chose_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChosePictureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block holds all nine lookups. Any failed lookup breaks out with id set to that
    // view's id. For example, with every view present but rl_picture_selected, the first six
    // lookups pass, the seventh breaks, txt_album is never searched, and the exception names
    // rl_picture_selected.
    missingId: {
      id = R.id.btn_create_video;
      Button btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }

      id = R.id.img_album_arrow;
      ImageView imgAlbumArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumArrow == null) {
        break missingId;
      }

      id = R.id.img_back_arrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_bottom_edit;
      LinearLayout llBottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (llBottomEdit == null) {
        break missingId;
      }

      id = R.id.rl_album;
      RecyclerView rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rl_picture;
      RecyclerView rlPicture = ViewBindings.findChildViewById(rootView, id);
      if (rlPicture == null) {
        break missingId;
      }

      id = R.id.rl_picture_selected;
      RecyclerView rlPictureSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlPictureSelected == null) {
        break missingId;
      }

      id = R.id.txt_album;
      TextView txtAlbum = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbum == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new FragmentChosePictureBinding((ConstraintLayout) rootView, btnCreateVideo,
          imgAlbumArrow, imgBackArrow, llAlbum, llBottomEdit, rlAlbum, rlPicture,
          rlPictureSelected, txtAlbum);
    }
    // Turns the numeric id into its package:type/entry name, which needs the id to exist in the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
