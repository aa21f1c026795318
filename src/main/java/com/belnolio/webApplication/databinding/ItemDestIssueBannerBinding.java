/*
 * Binds the item_dest_issue_banner layout, whose RelativeLayout root holds ivB, a RadiusImageView
 * cover and a title TextView. inflate builds the tree, and bind resolves the three children by id
 * in order. bind produces a binding only when all three are present and otherwise throws with the
 * first missing id.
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

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class ItemDestIssueBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final RadiusImageView ivItemDestIssueCover;

  @NonNull
  public final TextView tvItemDestIssueTitle;

  /**
   * Reached only from bind, so each field refers to a view that was found.
   */
  private ItemDestIssueBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivB,
      @NonNull RadiusImageView ivItemDestIssueCover, @NonNull TextView tvItemDestIssueTitle) {
    this.rootView = rootView;
    this.ivB = ivB;
    this.ivItemDestIssueCover = ivItemDestIssueCover;
    this.tvItemDestIssueTitle = tvItemDestIssueTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestIssueBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestIssueBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view comes back unattached, so bind receives the layout root itself; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_dest_issue_banner, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestIssueBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // The lookups go iv_b, then iv_item_dest_issue_cover, then tv_item_dest_issue_title, and the
    // first null breaks out and skips the rest. If only the title is absent, two lookups succeed
    // and the message names tv_item_dest_issue_title.
    missingId: {
      id = R.id.iv_b;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.iv_item_dest_issue_cover;
      RadiusImageView ivItemDestIssueCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDestIssueCover == null) {
        break missingId;
      }

      id = R.id.tv_item_dest_issue_title;
      TextView tvItemDestIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDestIssueTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout here; a root of another type throws a ClassCastException
      // instead of the missing-view error.
      return new ItemDestIssueBannerBinding((RelativeLayout) rootView, ivB, ivItemDestIssueCover,
          tvItemDestIssueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
