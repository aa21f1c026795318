/*
 * Binds the views of the layout_dest_hot_issue resource into typed final fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up every required id under the root in a fixed order and throws on the first
 * one absent. Only after all lookups succeed does the private constructor store the references,
 * and the object then holds nothing but those references and the root that getRoot returns.
 */
package com.belnolio.webApplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * Implements ViewBinding so code that handles any binding can still reach its root through
 * getRoot.
 */
public final class LayoutDestHotIssueBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree; kept private and exposed only through getRoot, which
   * narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner widget from the XUI library, found under the root by the id banner_dest_issue.
   */
  @NonNull
  public final BannerLayout bannerDestIssue;

  /**
   * ShadowButton from the XUI library, bound to btn_dest_issue_refresh.
   */
  @NonNull
  public final ShadowButton btnDestIssueRefresh;

  /**
   * First of three ImageView fields suffixed 1 to 3; each suffix is bound to its own id ending in
   * the same digit, so the three are separate views, not one view reused.
   */
  @NonNull
  public final ImageView ivDestLinesBg1;

  @NonNull
  public final ImageView ivDestLinesBg2;

  @NonNull
  public final ImageView ivDestLinesBg3;

  /**
   * RadiusImageView is an XUI image view type; these three, like the media covers below, are bound
   * to ids ending _1 to _3.
   */
  @NonNull
  public final RadiusImageView ivDestLinesCover1;

  @NonNull
  public final RadiusImageView ivDestLinesCover2;

  @NonNull
  public final RadiusImageView ivDestLinesCover3;

  @NonNull
  public final RadiusImageView ivDestMediaCover1;

  @NonNull
  public final RadiusImageView ivDestMediaCover2;

  @NonNull
  public final RadiusImageView ivDestMediaCover3;

  /**
   * The play ids have no underscore before the digit (iv_dest_media_play1), unlike most ids here,
   * so a renamed id in the layout must keep this exact spelling to be found.
   */
  @NonNull
  public final ImageView ivDestMediaPlay1;

  @NonNull
  public final ImageView ivDestMediaPlay2;

  @NonNull
  public final ImageView ivDestMediaPlay3;

  /**
   * Typed as RelativeLayout; the view found under ll_dest_issue must be that type in the layout,
   * or the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout llDestIssue;

  @NonNull
  public final LinearLayout llDestIssueTitle;

  @NonNull
  public final LinearLayout llDestLines;

  @NonNull
  public final LinearLayout llDestMedia;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDestIssueTitle;

  /**
   * Market price, price, price unit, tag and title text views each come in three suffixed copies,
   * and bind checks them kind by kind with digits 1 to 3 inside each kind.
   */
  @NonNull
  public final TextView tvDestLinesMarketPrice1;

  @NonNull
  public final TextView tvDestLinesMarketPrice2;

  @NonNull
  public final TextView tvDestLinesMarketPrice3;

  @NonNull
  public final TextView tvDestLinesPrice1;

  @NonNull
  public final TextView tvDestLinesPrice2;

  @NonNull
  public final TextView tvDestLinesPrice3;

  @NonNull
  public final TextView tvDestLinesPriceUnit1;

  @NonNull
  public final TextView tvDestLinesPriceUnit2;

  @NonNull
  public final TextView tvDestLinesPriceUnit3;

  @NonNull
  public final TextView tvDestLinesTag1;

  @NonNull
  public final TextView tvDestLinesTag2;

  @NonNull
  public final TextView tvDestLinesTag3;

  @NonNull
  public final TextView tvDestLinesTitle1;

  @NonNull
  public final TextView tvDestLinesTitle2;

  @NonNull
  public final TextView tvDestLinesTitle3;

  @NonNull
  public final TextView tvDestMediaTitle1;

  @NonNull
  public final TextView tvDestMediaTitle2;

  @NonNull
  public final TextView tvDestMediaTitle3;

  @NonNull
  public final TextView tvDestMore;

  @NonNull
  public final TextView tvDestRefresh;

  /**
   * Last field bound by bind; its lookup is the final check before the constructor runs.
   */
  @NonNull
  public final TextView tvHotTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument non-null before this runs; it stores the references without further checks.
   */
  private LayoutDestHotIssueBinding(@NonNull LinearLayout rootView,
      @NonNull BannerLayout bannerDestIssue, @NonNull ShadowButton btnDestIssueRefresh,
      @NonNull ImageView ivDestLinesBg1, @NonNull ImageView ivDestLinesBg2,
      @NonNull ImageView ivDestLinesBg3, @NonNull RadiusImageView ivDestLinesCover1,
      @NonNull RadiusImageView ivDestLinesCover2, @NonNull RadiusImageView ivDestLinesCover3,
      @NonNull RadiusImageView ivDestMediaCover1, @NonNull RadiusImageView ivDestMediaCover2,
      @NonNull RadiusImageView ivDestMediaCover3, @NonNull ImageView ivDestMediaPlay1,
      @NonNull ImageView ivDestMediaPlay2, @NonNull ImageView ivDestMediaPlay3,
      @NonNull RelativeLayout llDestIssue, @NonNull LinearLayout llDestIssueTitle,
      @NonNull LinearLayout llDestLines, @NonNull LinearLayout llDestMedia,
      @NonNull LinearLayout llTitle, @NonNull TextView tvDestIssueTitle,
      @NonNull TextView tvDestLinesMarketPrice1, @NonNull TextView tvDestLinesMarketPrice2,
      @NonNull TextView tvDestLinesMarketPrice3, @NonNull TextView tvDestLinesPrice1,
      @NonNull TextView tvDestLinesPrice2, @NonNull TextView tvDestLinesPrice3,
      @NonNull TextView tvDestLinesPriceUnit1, @NonNull TextView tvDestLinesPriceUnit2,
      @NonNull TextView tvDestLinesPriceUnit3, @NonNull TextView tvDestLinesTag1,
      @NonNull TextView tvDestLinesTag2, @NonNull TextView tvDestLinesTag3,
      @NonNull TextView tvDestLinesTitle1, @NonNull TextView tvDestLinesTitle2,
      @NonNull TextView tvDestLinesTitle3, @NonNull TextView tvDestMediaTitle1,
      @NonNull TextView tvDestMediaTitle2, @NonNull TextView tvDestMediaTitle3,
      @NonNull TextView tvDestMore, @NonNull TextView tvDestRefresh, @NonNull TextView tvHotTitle) {
    // Plain assignment in declaration order; the argument order in bind's constructor call must
    // match this list exactly, since many parameters share a type and a swapped pair would still
    // compile.
    this.rootView = rootView;
    this.bannerDestIssue = bannerDestIssue;
    this.btnDestIssueRefresh = btnDestIssueRefresh;
    this.ivDestLinesBg1 = ivDestLinesBg1;
    this.ivDestLinesBg2 = ivDestLinesBg2;
    this.ivDestLinesBg3 = ivDestLinesBg3;
    this.ivDestLinesCover1 = ivDestLinesCover1;
    this.ivDestLinesCover2 = ivDestLinesCover2;
    this.ivDestLinesCover3 = ivDestLinesCover3;
    this.ivDestMediaCover1 = ivDestMediaCover1;
    this.ivDestMediaCover2 = ivDestMediaCover2;
    this.ivDestMediaCover3 = ivDestMediaCover3;
    this.ivDestMediaPlay1 = ivDestMediaPlay1;
    this.ivDestMediaPlay2 = ivDestMediaPlay2;
    this.ivDestMediaPlay3 = ivDestMediaPlay3;
    this.llDestIssue = llDestIssue;
    this.llDestIssueTitle = llDestIssueTitle;
    this.llDestLines = llDestLines;
    this.llDestMedia = llDestMedia;
    this.llTitle = llTitle;
    this.tvDestIssueTitle = tvDestIssueTitle;
    this.tvDestLinesMarketPrice1 = tvDestLinesMarketPrice1;
    this.tvDestLinesMarketPrice2 = tvDestLinesMarketPrice2;
    this.tvDestLinesMarketPrice3 = tvDestLinesMarketPrice3;
    this.tvDestLinesPrice1 = tvDestLinesPrice1;
    this.tvDestLinesPrice2 = tvDestLinesPrice2;
    this.tvDestLinesPrice3 = tvDestLinesPrice3;
    this.tvDestLinesPriceUnit1 = tvDestLinesPriceUnit1;
    this.tvDestLinesPriceUnit2 = tvDestLinesPriceUnit2;
    this.tvDestLinesPriceUnit3 = tvDestLinesPriceUnit3;
    this.tvDestLinesTag1 = tvDestLinesTag1;
    this.tvDestLinesTag2 = tvDestLinesTag2;
    this.tvDestLinesTag3 = tvDestLinesTag3;
    this.tvDestLinesTitle1 = tvDestLinesTitle1;
    this.tvDestLinesTitle2 = tvDestLinesTitle2;
    this.tvDestLinesTitle3 = tvDestLinesTitle3;
    this.tvDestMediaTitle1 = tvDestMediaTitle1;
    this.tvDestMediaTitle2 = tvDestMediaTitle2;
    this.tvDestMediaTitle3 = tvDestMediaTitle3;
    this.tvDestMore = tvDestMore;
    this.tvDestRefresh = tvDestRefresh;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDestHotIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDestHotIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachToRoot, so the inflater can build layout parameters
    // from parent while the returned root stays the layout's own top view instead of parent;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_dest_hot_issue, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDestHotIssueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed; the
    // return inside the block is reached only when all forty-one lookups succeed.
    missingId: {
      id = R.id.banner_dest_issue;
      // findChildViewById searches the root's descendants and its generic result is assigned
      // straight to the declared type, so a widget of another type with this id throws
      // ClassCastException instead of the missing-view error.
      BannerLayout bannerDestIssue = ViewBindings.findChildViewById(rootView, id);
      if (bannerDestIssue == null) {
        break missingId;
      }

      id = R.id.btn_dest_issue_refresh;
      ShadowButton btnDestIssueRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnDestIssueRefresh == null) {
        break missingId;
      }

      // The checking order decides the message when several views are absent: if both
      // iv_dest_lines_bg_1 and tv_hot_title are missing, the break happens here and only
      // iv_dest_lines_bg_1 is named.
      id = R.id.iv_dest_lines_bg_1;
      ImageView ivDestLinesBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestLinesBg1 == null) {
        break missingId;
      }

      id = R.id.iv_dest_lines_bg_2;
      ImageView ivDestLinesBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestLinesBg2 == null) {
        break missingId;
      }

      id = R.id.iv_dest_lines_bg_3;
      ImageView ivDestLinesBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestLinesBg3 == null) {
        break missingId;
      }

      id = R.id.iv_dest_lines_cover_1;
      RadiusImageView ivDestLinesCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestLinesCover1 == null) {
        break missingId;
      }

      id = R.id.iv_dest_lines_cover_2;
      RadiusImageView ivDestLinesCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestLinesCover2 == null) {
        break missingId;
      }

      id = R.id.iv_dest_lines_cover_3;
      RadiusImageView ivDestLinesCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestLinesCover3 == null) {
        break missingId;
      }

      id = R.id.iv_dest_media_cover_1;
      RadiusImageView ivDestMediaCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestMediaCover1 == null) {
        break missingId;
      }

      id = R.id.iv_dest_media_cover_2;
      RadiusImageView ivDestMediaCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestMediaCover2 == null) {
        break missingId;
      }

      id = R.id.iv_dest_media_cover_3;
      RadiusImageView ivDestMediaCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestMediaCover3 == null) {
        break missingId;
      }

      id = R.id.iv_dest_media_play1;
      ImageView ivDestMediaPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestMediaPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_dest_media_play2;
      ImageView ivDestMediaPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestMediaPlay2 == null) {
        break missingId;
      }

      id = R.id.iv_dest_media_play3;
      ImageView ivDestMediaPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDestMediaPlay3 == null) {
        break missingId;
      }

      id = R.id.ll_dest_issue;
      RelativeLayout llDestIssue = ViewBindings.findChildViewById(rootView, id);
      if (llDestIssue == null) {
        break missingId;
      }

      id = R.id.ll_dest_issue_title;
      LinearLayout llDestIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDestIssueTitle == null) {
        break missingId;
      }

      id = R.id.ll_dest_lines;
      LinearLayout llDestLines = ViewBindings.findChildViewById(rootView, id);
      if (llDestLines == null) {
        break missingId;
      }

      id = R.id.ll_dest_media;
      LinearLayout llDestMedia = ViewBindings.findChildViewById(rootView, id);
      if (llDestMedia == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_dest_issue_title;
      TextView tvDestIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDestIssueTitle == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_market_price_1;
      TextView tvDestLinesMarketPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesMarketPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_market_price_2;
      TextView tvDestLinesMarketPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesMarketPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_market_price_3;
      TextView tvDestLinesMarketPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesMarketPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_price_1;
      TextView tvDestLinesPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_price_2;
      TextView tvDestLinesPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_price_3;
      TextView tvDestLinesPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_price_unit_1;
      TextView tvDestLinesPriceUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesPriceUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_price_unit_2;
      TextView tvDestLinesPriceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesPriceUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_price_unit_3;
      TextView tvDestLinesPriceUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesPriceUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_tag_1;
      TextView tvDestLinesTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesTag1 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_tag_2;
      TextView tvDestLinesTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesTag2 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_tag_3;
      TextView tvDestLinesTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesTag3 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_title_1;
      TextView tvDestLinesTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_title_2;
      TextView tvDestLinesTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_dest_lines_title_3;
      TextView tvDestLinesTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestLinesTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_dest_media_title_1;
      TextView tvDestMediaTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestMediaTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_dest_media_title_2;
      TextView tvDestMediaTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestMediaTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_dest_media_title_3;
      TextView tvDestMediaTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestMediaTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_dest_more;
      TextView tvDestMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDestMore == null) {
        break missingId;
      }

      id = R.id.tv_dest_refresh;
      TextView tvDestRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvDestRefresh == null) {
        break missingId;
      }

      // Last check; passing it means every field of the binding has a non-null view.
      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutDestHotIssueBinding((LinearLayout) rootView, bannerDestIssue,
          btnDestIssueRefresh, ivDestLinesBg1, ivDestLinesBg2, ivDestLinesBg3, ivDestLinesCover1,
          ivDestLinesCover2, ivDestLinesCover3, ivDestMediaCover1, ivDestMediaCover2,
          ivDestMediaCover3, ivDestMediaPlay1, ivDestMediaPlay2, ivDestMediaPlay3, llDestIssue,
          llDestIssueTitle, llDestLines, llDestMedia, llTitle, tvDestIssueTitle,
          tvDestLinesMarketPrice1, tvDestLinesMarketPrice2, tvDestLinesMarketPrice3,
          tvDestLinesPrice1, tvDestLinesPrice2, tvDestLinesPrice3, tvDestLinesPriceUnit1,
          tvDestLinesPriceUnit2, tvDestLinesPriceUnit3, tvDestLinesTag1, tvDestLinesTag2,
          tvDestLinesTag3, tvDestLinesTitle1, tvDestLinesTitle2, tvDestLinesTitle3,
          tvDestMediaTitle1, tvDestMediaTitle2, tvDestMediaTitle3, tvDestMore, tvDestRefresh,
          tvHotTitle);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view instead of giving a number; it throws Resources.NotFoundException if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time with its name, so no instance is ever built
    // holding a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
