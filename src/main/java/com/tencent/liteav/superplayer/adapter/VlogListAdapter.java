/*
 * Plays vlog templates through the same pooled scheme: CACHE_SIZE + 1 VlogPlayerView instances,
 * with the slot chosen by position modulo the pool size. The slot's player is added to a cell and
 * given the bean on attach, and removed and reset on detach. Every player receives the create-same
 * listener once, when it is built. Changing pages pauses and rewinds the players that are playing,
 * then resumes the slot for the new page.
 */
package com.tencent.liteav.superplayer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.liteav.superplayer.R;
import com.tencent.liteav.superplayer.model.entity.VlogTemplateBean;
import com.tencent.liteav.superplayer.ui.VlogPlayerView;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放短视频列表
 */
public class VlogListAdapter extends BaseRecyclerAdapter<VlogTemplateBean> {

    public static final int CACHE_SIZE = 5;
    /**
     * Filled once in the constructor with 6 players and never resized afterwards, so modulo
     * indexing stays valid.
     */
    private final List<VlogPlayerView> mPlayerList = new ArrayList<>(CACHE_SIZE);

    public VlogListAdapter(Context context, VlogPlayerView.CreateSameListener listener) {
        super();
        initPlayerList(context, listener);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_vlog_list;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int i, VlogTemplateBean bean) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        holder.itemView.setLayoutParams(params);
    }

    /**
     * cell 启用
     */
    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int pos = holder.getAbsoluteAdapterPosition();
        // Skips holders with no valid position, so getPlayer never receives -1 or an out-of-range
        // index.
        if (pos < 0 || pos >= getItemCount()) {
            return;
        }
        final VlogPlayerView playerView = getPlayer(pos);
        View item = holder.itemView;
        if (item instanceof ViewGroup) {
            ((ViewGroup) item).addView(playerView);
            // The data is refreshed after the player joins the cell, so the same pooled player is
            // reloaded for each new position.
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
        // The slot can't be computed without a position, so this searches the pool for any player
        // parented to this cell and detaches it.
        if (pos < 0 || pos >= getItemCount()) {
            for (VlogPlayerView player : mPlayerList) {
                if (player.getParent() == holder.itemView) {
                    ((ViewGroup) holder.itemView).removeView(player);
                    player.reset();
                }
            }
            return;
        }
        final VlogPlayerView playerView = getPlayer(pos);
        View item = holder.itemView;
        if (item instanceof ViewGroup) {
            ((ViewGroup) item).removeView(playerView);
        }
        playerView.reset();
    }


    public void playVideo(int position) {
        // The target slot is paused and rewound too if it was playing, so resume restarts it from
        // 0; for example, position 7 resumes slot 1.
        pauseAllPlayer(true);
        getPlayer(position).resume();
    }

    /**
     * 初始化循环使用的player列表
     *
     * @param context context
     */
    private void initPlayerList(Context context, VlogPlayerView.CreateSameListener listener) {
        for (int i = 0; i < CACHE_SIZE + 1; ++i) {
            final VlogPlayerView player = new VlogPlayerView(context);
            player.setCreateSameListener(listener);
            mPlayerList.add(player);
        }
    }

    /**
     * The argument is compared directly with pool indexes 0 to 5, and only the player at that
     * index is left running.
     */
    public void stopAllPlayer(int position) {
        for (int i = 0; i < mPlayerList.size(); ++i) {
            VlogPlayerView player = mPlayerList.get(i);
            if (position != i) {
                player.stopPlay(false);
            }
        }
    }

    public void pauseAllPlayer(boolean isCycle) {
        for (VlogPlayerView player : mPlayerList) {
            // Idle players are left alone and keep their current seek position.
            if (player.isPlaying()) {
                player.pause();
                if (isCycle) {
                    player.seek(0);
                }
            }

        }
    }

    private VlogPlayerView getPlayer(int pos) {
        // Example: position 13 with 6 players gives slot 1; pos must not be negative.
        int index = pos % mPlayerList.size();
        return mPlayerList.get(index);
    }
}
