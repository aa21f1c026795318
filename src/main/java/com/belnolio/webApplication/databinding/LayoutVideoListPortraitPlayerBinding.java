/*
 * Binds R.layout.layout_video_list_portrait_player: a RoundButton, a play ImageView and a
 * PointSeekBar under a RelativeLayout root. inflate builds the tree and defers to bind, which
 * looks the three ids up in order. bind returns a complete instance or throws naming the first id
 * that was not found.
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

import com.tencent.liteav.superplayer.ui.view.PointSeekBar;
import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class LayoutVideoListPortraitPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btnVideoPorFullScreen;

  @NonNull
  public final ImageView ivVideoPorPlay;

  /**
   * This uses the same seek_video_portrait id as the landscape layout, but the lookup is scoped to
   * this binding's root.
   */
  @NonNull
  public final PointSeekBar seekVideoPortrait;

  private LayoutVideoListPortraitPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton btnVideoPorFullScreen, @NonNull ImageView ivVideoPorPlay,
      @NonNull PointSeekBar seekVideoPortrait) {
    this.rootView = rootView;
    this.btnVideoPorFullScreen = btnVideoPorFullScreen;
    this.ivVideoPorPlay = ivVideoPorPlay;
    this.seekVideoPortrait = seekVideoPortrait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListPortraitPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListPortraitPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; passing false keeps the returned view as the layout
    // root that bind casts.
    View root = inflater.inflate(R.layout.layout_video_list_portrait_player, parent, false);
    // When attaching, parent must be non-null, because it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListPortraitPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order fixes which missing id is reported: btn_video_por_full_screen first, then
    // iv_video_por_play, then seek_video_portrait.
    missingId: {
      id = R.id.btn_video_por_full_screen;
      RoundButton btnVideoPorFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPorFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_video_por_play;
      ImageView ivVideoPorPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPorPlay == null) {
        break missingId;
      }

      id = R.id.seek_video_portrait;
      PointSeekBar seekVideoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (seekVideoPortrait == null) {
        break missingId;
      }

      return new LayoutVideoListPortraitPlayerBinding((RelativeLayout) rootView,
          btnVideoPorFullScreen, ivVideoPorPlay, seekVideoPortrait);
    }
    // id holds the lookup that returned null, and getResourceName turns it into the name used in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
