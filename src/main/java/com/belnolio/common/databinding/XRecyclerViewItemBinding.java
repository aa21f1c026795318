/*
 * Wraps one inflated swipe-row layout and exposes its three child views as typed fields. inflate
 * builds the layout and hands the root to bind, or callers use bind on a view they already have;
 * bind looks up each child by id and constructs the wrapper only once all three are found. The
 * root itself must be a SwipeMenuLayout, the type getRoot returns.
 */
package com.belnolio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.common.R;
import com.belnolio.comon.view.recyclerview.SwipeMenuLayout;
import com.belnolio.comon.view.recyclerview.SwipeMenuView;

public final class XRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout swipeContent;

  @NonNull
  public final SwipeMenuView swipeLeft;

  @NonNull
  public final SwipeMenuView swipeRight;

  private XRecyclerViewItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout swipeContent, @NonNull SwipeMenuView swipeLeft,
      @NonNull SwipeMenuView swipeRight) {
    this.rootView = rootView;
    this.swipeContent = swipeContent;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // and the view is added below only when asked; attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.x_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XRecyclerViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in the order content, left, right; the first one not found stays in id so
    // the error below names it, and the later lookups are skipped.
    missingId: {
      id = R.id.swipe_content;
      FrameLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.swipe_left;
      SwipeMenuView swipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeft == null) {
        break missingId;
      }

      id = R.id.swipe_right;
      SwipeMenuView swipeRight = ViewBindings.findChildViewById(rootView, id);
      if (swipeRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a SwipeMenuLayout.
      return new XRecyclerViewItemBinding((SwipeMenuLayout) rootView, swipeContent, swipeLeft,
          swipeRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
