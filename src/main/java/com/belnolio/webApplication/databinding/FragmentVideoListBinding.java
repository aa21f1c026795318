/*
 * Wraps the fragment_video_list layout and exposes its ViewPager2 and TitleBar under a
 * ConstraintLayout root. inflate produces the view tree, and bind resolves both children by id.
 * bind returns a binding only if both exist and otherwise throws with the missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 listFragmentVideo;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; bind calls it once both child views have been found.
   */
  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 listFragmentVideo, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listFragmentVideo = listFragmentVideo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root; a parent given
    // here still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    // Attaching is done by hand, so when attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // The lookups run in order, list_fragment_video then title_bar. If the pager is missing, the
    // title bar is never looked up and the message names list_fragment_video.
    missingId: {
      id = R.id.list_fragment_video;
      ViewPager2 listFragmentVideo = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentVideo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentVideoListBinding((ConstraintLayout) rootView, listFragmentVideo, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
