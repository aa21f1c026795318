/*
 * Binds R.layout.layout_video_list_landscape_player. Under a RelativeLayout root it holds three
 * ImageView controls, a PointSeekBar, a duration TextView and a MarqueeTextView title. inflate
 * creates the tree and hands it to bind, which requires all six views and throws a
 * NullPointerException naming the first absent id. The private constructor stores the views once,
 * so each field keeps pointing at the same view for the instance's lifetime.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.liteav.superplayer.ui.view.PointSeekBar;
import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.textview.MarqueeTextView;

public final class LayoutVideoListLandscapePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoLandBack;

  @NonNull
  public final ImageView ivVideoLandPlay;

  @NonNull
  public final ImageView ivVideoLandShare;

  /**
   * The id is seek_video_portrait, the same id the portrait layout binding uses. bind searches
   * only beneath the given root, so each layout resolves its own seek bar.
   */
  @NonNull
  public final PointSeekBar seekVideoPortrait;

  @NonNull
  public final TextView tvVideoLandDuration;

  @NonNull
  public final MarqueeTextView tvVideoLandTitle;

  private LayoutVideoListLandscapePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoLandBack, @NonNull ImageView ivVideoLandPlay,
      @NonNull ImageView ivVideoLandShare, @NonNull PointSeekBar seekVideoPortrait,
      @NonNull TextView tvVideoLandDuration, @NonNull MarqueeTextView tvVideoLandTitle) {
    this.rootView = rootView;
    this.ivVideoLandBack = ivVideoLandBack;
    this.ivVideoLandPlay = ivVideoLandPlay;
    this.ivVideoLandShare = ivVideoLandShare;
    this.seekVideoPortrait = seekVideoPortrait;
    this.tvVideoLandDuration = tvVideoLandDuration;
    this.tvVideoLandTitle = tvVideoLandTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListLandscapePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListLandscapePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step, so inflate returns the layout root and not the
    // parent, and bind casts the right view.
    View root = inflater.inflate(R.layout.layout_video_list_landscape_player, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListLandscapePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks with its own id still stored. With the back and play icons both
    // missing, the error names iv_video_land_back, since it is checked first.
    missingId: {
      id = R.id.iv_video_land_back;
      ImageView ivVideoLandBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLandBack == null) {
        break missingId;
      }

      id = R.id.iv_video_land_play;
      ImageView ivVideoLandPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLandPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_land_share;
      ImageView ivVideoLandShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLandShare == null) {
        break missingId;
      }

      id = R.id.seek_video_portrait;
      PointSeekBar seekVideoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (seekVideoPortrait == null) {
        break missingId;
      }

      id = R.id.tv_video_land_duration;
      TextView tvVideoLandDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLandDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_land_title;
      MarqueeTextView tvVideoLandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLandTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all child lookups succeed; any other
      // root type throws ClassCastException.
      return new LayoutVideoListLandscapePlayerBinding((RelativeLayout) rootView, ivVideoLandBack,
          ivVideoLandPlay, ivVideoLandShare, seekVideoPortrait, tvVideoLandDuration,
          tvVideoLandTitle);
    }
    // The int id is converted to a resource name so the thrown message says which view the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
