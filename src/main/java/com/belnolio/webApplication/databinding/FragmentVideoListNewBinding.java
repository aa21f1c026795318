/*
 * Declares the data-binding type for the fragment_video_list_new layout and holds its ViewPager2
 * as mViewPager. Each static inflate and bind method routes through ViewDataBinding with this
 * layout id, and the overloads without a component argument fill in DataBindingUtil's default
 * component. FragmentVideoListNewBindingImpl extends it and supplies the binding logic.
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

public abstract class FragmentVideoListNewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track;
   * FragmentVideoListNewBindingImpl passes 0.
   */
  protected FragmentVideoListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static FragmentVideoListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding that data binding creates for
    // it, using root and attachToRoot in the same way as LayoutInflater.
    return ViewDataBinding.<FragmentVideoListNewBinding>inflateInternal(inflater, R.layout.fragment_video_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<FragmentVideoListNewBinding>inflateInternal(inflater, R.layout.fragment_video_list_new, null, false, component);
  }

  @NonNull
  public static FragmentVideoListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentVideoListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for an already inflated view of this layout; the
    // cast relies on this layout id mapping to this type.
    return (FragmentVideoListNewBinding)bind(component, view, R.layout.fragment_video_list_new);
  }
}
