/*
 * Plays a paged list of videos by reusing a fixed pool of CACHE_SIZE + 1 player views instead of
 * creating one per item. A position maps to a pool slot by modulo. When a cell attaches, that
 * slot's player is added to it and loaded with the item; when the cell detaches, the player is
 * removed and reset. playVideo resumes the slot for the current page and pauses the rest, and the
 * other per-position methods reach a player through the same modulo mapping. bindData holds no
 * item data and only makes each cell fill the list's height.
 */
package com.tencent.liteav.superplayer.adapter;

import android.content.Context;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.liteav.superplayer.R;
import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.tencent.liteav.superplayer.ui.VideoPlayerView;
import com.priredex.network.net.bean.spm.SpmEventsBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放短视频列表
 */
public class VideoListAdapter extends BaseRecyclerAdapter<VideoListResponse> {

    /**
     * The pool holds CACHE_SIZE + 1 = 6 players, so positions 0 and 6 share slot 0; cells attached
     * at the same time must be fewer than 6 positions apart, or they would claim the same player.
     */
    public static final int CACHE_SIZE = 5;
    private final Map<Integer, Integer> mPreTime = new HashMap<>();
    private final LruCache<Integer, RecyclerViewHolder> holderMap = new LruCache<>(CACHE_SIZE + 1);
    private final List<VideoPlayerView> mPlayerList = new ArrayList<>(CACHE_SIZE);
    private VideoPlayerView.OnScreenOrientationChangeListener onScreenOrientationChangeListener;
    private ProductBannerAdapter.OnItemClickListener bannerOnItemClickListener;
    /**
     * 是否横屏
     */
    private boolean isLandscape;

    /**
     * The listener must be stored before initPlayerList runs, because each pooled player receives
     * it only once, when it is created.
     */
    public VideoListAdapter(Context context, VideoPlayerView.OnScreenOrientationChangeListener listener) {
        super();
        onScreenOrientationChangeListener = listener;
        initPlayerList(context);
    }

    public void setOnScreenOrientationChangeListener() {
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_video_list;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int i, VideoListResponse videoListResponse) {
        // Forcing MATCH_PARENT height makes every cell fill the viewport, one video per page;
        // missing layout params are created.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        holder.itemView.setLayoutParams(params);
    }

    public void setBannerOnItemClickListener(ProductBannerAdapter.OnItemClickListener bannerOnItemClickListener) {
        this.bannerOnItemClickListener = bannerOnItemClickListener;
    }

    /**
     * cell 启用
     */
    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The position is -1 (NO_POSITION) when the holder is no longer bound to an item; the
        // range check also rejects stale positions after the data shrinks.
        int pos = holder.getAbsoluteAdapterPosition();
        if (pos < 0 || pos >= getItemCount()) {
            return;
        }
        final VideoPlayerView playerView = getPlayer(pos);
        View item = holder.itemView;
        if (item instanceof ViewGroup) {
            ((ViewGroup) item).addView(playerView);
            playerView.setBannerOnItemClickListener(bannerOnItemClickListener);
            playerView.refreshData(getItem(pos));
        }
    }

    /**
     * cell 回收
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int pos = holder.getAbsoluteAdapterPosition();
        // With no valid position the slot can't be computed, so every pooled player is checked,
        // and any player whose parent is this cell is detached and reset.
        if (pos < 0 || pos >= getItemCount()) {
            for (VideoPlayerView player : mPlayerList) {
                if (player.getParent() == holder.itemView) {
                    ((ViewGroup) holder.itemView).removeView(player);
                    player.reset();
                }
            }
            return;
        }
        final VideoPlayerView playerView = getPlayer(pos);
        View item = holder.itemView;
        if (item instanceof ViewGroup) {
            ((ViewGroup) item).removeView(playerView);
        }
        // Reset runs even when the cell is not a ViewGroup, so the slot is cleared either way.
        playerView.reset();
    }


    /**
     * Example with 6 players: position 8 gives slot 2, which reloads and resumes; slots 0, 1, 3, 4
     * and 5 are paused.
     */
    public void playVideo(int position) {
        for (int i = 0; i < mPlayerList.size(); ++i) {
            VideoPlayerView videoPlayerView = mPlayerList.get(i);
            if (getIndex(position) == i) {
                videoPlayerView.reloadVideo();
                videoPlayerView.resume();
            } else {
                videoPlayerView.pause();
            }
        }
    }

    public void changeUIStatus(int position, boolean isShow) {
        final VideoPlayerView playerView = getPlayer(position);
        playerView.changeUIStatus(isShow);
    }

    /**
     * 初始化循环使用的player列表
     *
     * @param context context
     */
    private void initPlayerList(Context context) {
        for (int i = 0; i < CACHE_SIZE + 1; ++i) {
            final VideoPlayerView player = new VideoPlayerView(context);
            player.setOnScreenOrientationChangeListener(onScreenOrientationChangeListener);
            mPlayerList.add(player);
        }
    }

    /**
     * 销毁所有player
     */
    public void destroyAllPlayer() {
        for (VideoPlayerView player : mPlayerList) {
            player.onDestroy();
        }
    }

    /**
     * 获取播放事件时间
     */
    public SpmEventsBean getVideoPlayEventTime(int position) {
        return getPlayer(position).getVideoPlayEventTime();
    }

    /**
     * With isCycle set, every player is also rewound to 0, so it starts from the beginning when
     * resumed.
     */
    public void pauseAllPlayer(boolean isCycle) {
        for (VideoPlayerView player : mPlayerList) {
            player.pause();
            if (isCycle) {
                player.seek(0);
            }
        }
    }

    public VideoPlayerView getPlayer(int pos) {
        return mPlayerList.get(getIndex(pos));
    }

    /**
     * For pos ≥ 0 the result is 0 to 5; a negative pos gives a negative remainder in Java, and the
     * list lookup then throws.
     */
    public int getIndex(int pos) {
        return pos % mPlayerList.size();
    }
}
