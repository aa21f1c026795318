/*
 * Binds destination topic content items into banner rows, each showing a cover image, an extra
 * icon view and the content text. bindData chooses which of the item's three URLs to load and
 * whether to show the icon from whether a video URL and a video cover URL are present.
 */
package com.belnolio.webApplication.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.ValidateUtils;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.bean.DestinationTopicResponse;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class DestinationIssueAdapter extends BaseRecyclerAdapter<DestinationTopicResponse.Content> {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_dest_issue_banner;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, DestinationTopicResponse.Content item) {

        // The cast assumes the layout's cover view is a RadiusImageView; any other ImageView type
        // makes it throw ClassCastException.
        RadiusImageView coverImageView = (RadiusImageView) holder.getImageView(R.id.iv_item_dest_issue_cover);
        ImageView iconImageView = holder.getImageView(R.id.iv_b);
        // Example: video and video cover both set shows the icon and loads the video cover; video
        // set with only a cover URL hides the icon and loads the cover; video set with neither
        // cover leaves both the icon and the image untouched.
        if (ValidateUtils.isNotEmptyString(item.getVideoUrl())) {
            if (ValidateUtils.isNotEmptyString(item.getVideoCoverUrl())) {
                iconImageView.setVisibility(View.VISIBLE);
                GlideUtil.load(holder.getContext(), item.getVideoCoverUrl(), coverImageView);
            } else {
                if (ValidateUtils.isNotEmptyString(item.getCoverUrl())) {
                    iconImageView.setVisibility(View.GONE);
                    GlideUtil.load(holder.getContext(), item.getCoverUrl(), coverImageView);
                }
            }
        } else {
            // Without a video URL the cover URL is passed to GlideUtil.load without an emptiness
            // check.
            iconImageView.setVisibility(View.GONE);
            GlideUtil.load(holder.getContext(), item.getCoverUrl(), coverImageView);
        }

        holder.text(R.id.tv_item_dest_issue_title, item.getContentText());
    }
}
