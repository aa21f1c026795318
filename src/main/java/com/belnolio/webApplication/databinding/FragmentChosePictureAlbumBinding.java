/*
 * Holds typed references to the three children of the fragment_chose_picture_album layout: a
 * RadiusImageView and two TextViews under a ConstraintLayout root. The inflate overloads inflate
 * that layout and hand the root to bind. bind looks up the three ids in a fixed order and either
 * builds the holder or throws for the first missing one. Every field is final and set once in the
 * private constructor, so a holder only exists when all three views were found.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class FragmentChosePictureAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView imgAlbum;

  @NonNull
  public final TextView txtAlbumTitle;

  @NonNull
  public final TextView txtPhotoNum;

  private FragmentChosePictureAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView imgAlbum, @NonNull TextView txtAlbumTitle,
      @NonNull TextView txtPhotoNum) {
    this.rootView = rootView;
    this.imgAlbum = imgAlbum;
    this.txtAlbumTitle = txtAlbumTitle;
    this.txtPhotoNum = txtPhotoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChosePictureAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChosePictureAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind receives the
    // ConstraintLayout and not the parent; attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chose_picture_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChosePictureAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup, so the throw below reports that view. If img_album
    // and txt_album_title exist but txt_photo_num does not, the message names txt_photo_num.
    missingId: {
      id = R.id.img_album;
      RadiusImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.txt_album_title;
      TextView txtAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumTitle == null) {
        break missingId;
      }

      id = R.id.txt_photo_num;
      TextView txtPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoNum == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentChosePictureAlbumBinding((ConstraintLayout) rootView, imgAlbum,
          txtAlbumTitle, txtPhotoNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
