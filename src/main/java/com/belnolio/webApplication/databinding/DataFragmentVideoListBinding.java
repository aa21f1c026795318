/*
 * Holds typed references to the two views of the video-list layout, a ViewPager2 and a TitleBar,
 * on top of the data-binding base class. The static inflate overloads inflate that layout and
 * return its binding, and the bind overloads build a binding for a view tree that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component on to
 * the ones that take it.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public abstract class DataFragmentVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 listFragmentVideo;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A subclass passes the two views it located in the inflated tree, and the final fields keep
   * them for the life of the binding.
   */
  protected DataFragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 listFragmentVideo, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listFragmentVideo = listFragmentVideo;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DataFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<DataFragmentVideoListBinding>inflateInternal(inflater, R.layout.data_fragment_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static DataFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // attached nowhere.
    return ViewDataBinding.<DataFragmentVideoListBinding>inflateInternal(inflater, R.layout.data_fragment_video_list, null, false, component);
  }

  public static DataFragmentVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataFragmentVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should come from the data_fragment_video_list
    // layout.
    return (DataFragmentVideoListBinding)bind(component, view, R.layout.data_fragment_video_list);
  }
}
