/*
 * Wraps the inflated fragment_base_list layout so callers reach its title bar, recycler list,
 * content container and refresh layout through typed final fields instead of repeated lookups.
 * Both inflate overloads inflate the layout and pass the root to bind, which resolves each child
 * once and builds the holder. bind can also be called on a view that is already inflated. The root
 * must be a LinearLayout, and topView is that same root object, so the two fields name one view.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentBaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar baseListTitle;

  @NonNull
  public final RecyclerView listBase;

  @NonNull
  public final LinearLayout llBaseListContent;

  @NonNull
  public final SmartRefreshLayout refreshBaseList;

  /**
   * Not found by id: bind fills it with the root itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout topView;

  private FragmentBaseListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar baseListTitle, @NonNull RecyclerView listBase,
      @NonNull LinearLayout llBaseListContent, @NonNull SmartRefreshLayout refreshBaseList,
      @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.baseListTitle = baseListTitle;
    this.listBase = listBase;
    this.llBaseListContent = llBaseListContent;
    this.refreshBaseList = refreshBaseList;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent to build its layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root rather than the
    // parent, which bind needs for its cast; the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, because it is used directly in addView.
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break skips the return and falls through to the throw, with id still holding the id
    // that failed. For example, if list_base is absent, the lookups stop there and later ids are
    // never tried.
    missingId: {
      id = R.id.base_list_title;
      TitleBar baseListTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseListTitle == null) {
        break missingId;
      }

      id = R.id.list_base;
      RecyclerView listBase = ViewBindings.findChildViewById(rootView, id);
      if (listBase == null) {
        break missingId;
      }

      id = R.id.ll_base_list_content;
      LinearLayout llBaseListContent = ViewBindings.findChildViewById(rootView, id);
      if (llBaseListContent == null) {
        break missingId;
      }

      id = R.id.refresh_base_list;
      SmartRefreshLayout refreshBaseList = ViewBindings.findChildViewById(rootView, id);
      if (refreshBaseList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout topView = (LinearLayout) rootView;

      return new FragmentBaseListBinding((LinearLayout) rootView, baseListTitle, listBase,
          llBaseListContent, refreshBaseList, topView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
