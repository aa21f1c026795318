/*
 * Embeds a Tencent VOD player in a RelativeLayout that swaps between a portrait and a landscape
 * control overlay. Constructors inflate the layout and build the player. refreshData then binds
 * one VideoListResponse: it sets the titles, picks a product banner by recommend type, stops any
 * previous playback and installs a fresh play listener before loading the URL. That listener
 * drives the loading, seek-bar and failure views and forwards every event to an optional
 * OnPlayEventListener. The isLandscape and isVideoPlaying flags are shared by the toggles, and
 * updatePlayViewStatus reads them to choose which play icon to show.
 */
package com.tencent.liteav.superplayer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.superplayer.R;
import com.tencent.liteav.superplayer.adapter.ProductBannerAdapter;
import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.tencent.liteav.superplayer.model.utils.VideoUtil;
import com.tencent.liteav.superplayer.ui.view.PointSeekBar;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.ToastUtil;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 单条视频展示页面
 */
public class TopVideoPlayerView extends RelativeLayout{

    /**
     * Kept because init runs inside the constructor and needs the context to inflate views and
     * create the player.
     */
    private Context              mContext;

    private View                 mRootView;
    private RelativeLayout       mPortalLayout;
    private RelativeLayout       mLandscapeLayout;
    private LinearLayout         mLoadingLayout;
    private TextView             mSpeedTv;
    private LinearLayout         mFailLayout;
    // 播放控制控件
    private PointSeekBar         mLandSeekBar;
    private PointSeekBar         mPorSeekBar;
    private ImageView            mLandPlayIv;
    private ImageView            mPorPlayIv;
    private TextView             mLandDurationTv;
    private TextView             mLandCurrentTv;
    private SuperTextView        mFullScreenTv;
    private BannerLayout         mAboveBanner;
    private BannerLayout         mBelowBanner;
    private TextView             mPorTitleTv;
    private TextView             mLandTitleTv;

    // 播放器
    private TXVodPlayer          mPlayer;
    private TXCloudVideoView     mVideoView;

    // 数据源
    private VideoListResponse    mData;

    // 标记当前是否已全屏
    private boolean              isLandscape;

    // 标记当前播放状态
    private boolean              isVideoPlaying;

    // 全屏回调接口
    private OnPlayEventListener onScreenOrientationChangeListener;

    /**
     * Each constructor stores the context before calling init, since init reads mContext
     * immediately.
     */
    public TopVideoPlayerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TopVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public TopVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * 初始化
     */
    public void init() {

        // Inflated without a parent; it is attached by the addView call below with MATCH_PARENT in
        // both directions.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.view_video_player, null);
        mPortalLayout = mRootView.findViewById(R.id.rl_video_item_por);
        mLandscapeLayout = mRootView.findViewById(R.id.rl_video_item_land);
        mLoadingLayout = mRootView.findViewById(R.id.ll_video_item_loading);
        mSpeedTv = mRootView.findViewById(R.id.tv_item_video_speed);
        mLandPlayIv = mRootView.findViewById(R.id.iv_video_item_play_land);
        mPorPlayIv = mRootView.findViewById(R.id.iv_video_item_play_por);
        mFailLayout = mRootView.findViewById(R.id.ll_video_item_fail);
        mLandDurationTv = mRootView.findViewById(R.id.tv_video_item_duration_land);
        mLandCurrentTv = mRootView.findViewById(R.id.tv_video_item_current_land);
        mFullScreenTv = mRootView.findViewById(R.id.tv_video_item_full_screen);

        // Full-screen, back and retry buttons are wired once here; fullScreen and windowScreen
        // only act when a listener is set.
        mRootView.findViewById(R.id.tv_video_item_full_screen).setOnClickListener(v -> fullScreen());
        mRootView.findViewById(R.id.iv_video_item_back_land).setOnClickListener(v -> windowScreen());
        mRootView.findViewById(R.id.btn_video_item_retry).setOnClickListener(v -> reloadVideo());

        mPorTitleTv = mRootView.findViewById(R.id.tv_video_item_title_por);
        mLandTitleTv = mRootView.findViewById(R.id.tv_video_item_title_land);

        mAboveBanner = mRootView.findViewById(R.id.banner_video_item_above_title);
        mBelowBanner = mRootView.findViewById(R.id.banner_video_item_below_title);

        // 竖屏Layout默认可见
        mPortalLayout.setVisibility(VISIBLE);
        // Matches the default isLandscape of false, so flag and visible overlay agree at start.
        mLandscapeLayout.setVisibility(GONE);

        // 设置所有视图
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Must run after the lookups above, because initPlayer attaches a listener to mLandPlayIv
        // and searches mRootView for more views.
        initPlayer();
    }

    /**
     * 更新数据
     */
    @SuppressLint("SetTextI18n")
    public void refreshData(VideoListResponse listItem) {
        // listItem must be non-null, since its title is read on the next line; the play listener
        // and reloadVideo read this field later.
        mData = listItem;

        mPorTitleTv.setText(mData.getVideoTitle());
        mLandTitleTv.setText(mData.getVideoTitle());

        // Type "1" fills the lower banner from the POI list, "2" and "3" fill the upper banner
        // from the DSP and product lists, and any other value, null included, hides both. Each
        // call builds a new adapter.
        if ("1".equals(mData.getRecommendType())) {
            ProductBannerAdapter mAdapter = new ProductBannerAdapter<>();
            mAdapter.refresh(mData.getRecPoiList());

            mAboveBanner.setVisibility(View.GONE);
            mBelowBanner.setVisibility(View.VISIBLE);
            mBelowBanner.setAdapter(mAdapter);
        } else if ("2".equals(mData.getRecommendType())) {
            ProductBannerAdapter mAdapter = new ProductBannerAdapter<>();
            mAdapter.refresh(mData.getRecDspList());

            mAboveBanner.setVisibility(View.VISIBLE);
            mBelowBanner.setVisibility(View.GONE);
            mAboveBanner.setAdapter(mAdapter);
        } else if ("3".equals(mData.getRecommendType())) {
            ProductBannerAdapter mAdapter = new ProductBannerAdapter<>();
            mAdapter.refresh(mData.getRecProductList());

            mAboveBanner.setVisibility(View.VISIBLE);
            mBelowBanner.setVisibility(View.GONE);
            mAboveBanner.setAdapter(mAdapter);
        } else {
            mAboveBanner.setVisibility(View.GONE);
            mBelowBanner.setVisibility(View.GONE);
        }

        // 界面重置
        stopPlay(true);
        // Stopping first clears the previous video's last frame and sets isVideoPlaying to false,
        // which shows the portrait play icon; with autoplay off, the startPlay call at the end
        // does not begin playback by itself.
        mPlayer.setAutoPlay(false);

        // A new listener is installed on every refresh and replaces the old one, so its speed
        // field starts at 0 until the first onNetStatus call.
        mPlayer.setVodListener(new ITXVodPlayListener() {
            private int speed;

            @SuppressLint("SetTextI18n")
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // Events are matched by the numeric codes shown; codes not listed here are still
                // forwarded to the external listener below.
                if (event == 2007) {
                    // 加载中
                    showLoading(speed);
                } else if (event == 2014) {
                    // 加载结束
                    hideLoading();
                } else if (event == 2013) {
                    // 准备完成
                    float duration = player.getDuration();
                    // Duration is in seconds while the seek bars count milliseconds: 45.5 s gives
                    // a max of 45500, which lines up with the millisecond progress values set on
                    // event 2005.
                    if (duration > 0) {
                        mLandDurationTv.setText(VideoUtil.formattedTime((long) duration));
                        mLandSeekBar.setMax((int) (duration * 1000));
                        mPorSeekBar.setMax((int) (duration * 1000));
                    }

                    // 视频长度小于30秒话，竖屏播放情况下隐藏进度条
                    if (duration < 30) {
                        mPorSeekBar.setVisibility(INVISIBLE);
                    } else {
                        mPorSeekBar.setVisibility(VISIBLE);
                    }

                    if (mData != null) {
                        // 视频长度小于30秒或者后台未设置为支持全屏播放，竖屏播放情况下隐藏全屏选项
                        mFullScreenTv.setVisibility(duration > 30 && mData.isCanFullScreen() ? VISIBLE : GONE);
                    } else {
                        mFullScreenTv.setVisibility(GONE);
                    }
                } else if (event == 2005) {
                    // 播放进度
                    int progressMS = param.getInt("EVT_PLAY_PROGRESS_MS");
                    // A progress of 0 is skipped; the text gets whole seconds, so 12345 ms is
                    // passed as 12.
                    if (progressMS > 0) {
                        mLandCurrentTv.setText(VideoUtil.formattedTime(progressMS / 1000));
                        mLandSeekBar.setProgress(progressMS);

                        mPorSeekBar.setProgress(progressMS);
                    }
                } else if (event == -2301) {
                    // 网络断开
                    showFailLayout();
                } else if (event == 2004) {
                    // 开始播放
                    player.setAutoPlay(false);
                }

                // Called after local handling for every event, including unhandled ones.
                if (onScreenOrientationChangeListener != null) {
                    onScreenOrientationChangeListener.onScreenOrientationChange(player, event);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
                // Only the latest sample is kept; showLoading reads it on the next loading event.
                speed = status.getInt("NET_SPEED");
            }
        });

        // 设置视频地址
        mPlayer.startPlay(mData.getVideoUrl());
    }

    /**
     * 初始化视频播放器
     */
    private void initPlayer() {
        mLandSeekBar = mRootView.findViewById(R.id.seek_video_item_land);
        mPorSeekBar = mRootView.findViewById(R.id.seek_video_item_por);

        mPlayer = new TXVodPlayer(mContext);

        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        mPlayConfig.setTimeout(15);
        mPlayer.setConfig(mPlayConfig);
        mPlayer.setAutoPlay(false);
        mPlayer.enableHardwareDecode(true);
        // Looping means playback restarts at the end instead of stopping.
        mPlayer.setLoop(true);
        mPlayer.setRenderMode(0);

        mVideoView = mRootView.findViewById(R.id.video_view_item);
        mVideoView.clearLastFrame(true);
        // In landscape a tap shows or hides the control overlay; in portrait it pauses or resumes.
        mVideoView.setOnClickListener(v -> {
            if (isLandscape) {
                toggleFullScreenViews();
            } else {
                togglePlayStatus();
            }
        });
        mVideoView.setOnLongClickListener(v -> {
            // Options 0 and 1 only show a toast, and option 2 just dismisses; every choice closes
            // the sheet.
            DialogUtil.showBottomSheetDialog(mContext, new String[]{"不喜欢该内容", "举报该内容", "取消"}, (bottomSheet, itemView, position, tag) -> {
                if (position == 0) {
                    ToastUtil.toast("操作成功，将减少此类视频推荐");
                } else if (position == 1) {
                    ToastUtil.toast("举报成功，我们将在核实后予以反馈");
                }

                bottomSheet.dismiss();
            });
            // Returning false leaves the long press unconsumed, so Android also delivers the click
            // when the finger lifts.
            return false;
        });

        mLandPlayIv.setOnClickListener(v -> togglePlayStatus());

        // 关联播放器
        mPlayer.setPlayerView(mVideoView);
    }

    /**
     * 继续播放
     */
    public void resume() {
        mPlayer.resume();
        // isVideoPlaying records what the UI last asked for and is not read back from the player.
        isVideoPlaying = true;
        updatePlayViewStatus();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        mPlayer.pause();
        isVideoPlaying = false;
        updatePlayViewStatus();
    }

    /**
     * 停止播放
     *
     * @param clearLastFrame 停止之后是否清除最后一帧
     */
    public void stopPlay(boolean clearLastFrame) {
        mPlayer.stopPlay(clearLastFrame);
        isVideoPlaying = false;
        updatePlayViewStatus();
    }

    /**
     * 快进某个时间点，单位为秒
     */
    public void seek(int time) {
        // Both overloads pass the value straight to the player.
        mPlayer.seek(time);
    }

    /**
     * 快进某个时间点，单位为秒
     */
    public void seek(float time) {
        mPlayer.seek(time);
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // Asks the player directly, unlike the isVideoPlaying flag used for the icons.
        return mPlayer.isPlaying();
    }

    /**
     * 释放资源
     */
    public void reset() {
        // Leaves isVideoPlaying and the icons untouched; refreshData must run again to install a
        // listener before events are handled.
        mPlayer.stopPlay(true);
        mPlayer.setVodListener(null);
    }

    /**
     * 重试加载视频
     */
    public void reloadVideo() {
        // Does nothing until refreshData has supplied data.
        if (mData == null) {
            return;
        }

        // Autoplay is on so a retry starts playing at once; the start-play event turns it off
        // again.
        mPlayer.setAutoPlay(true);
        mPlayer.startPlay(mData.getVideoUrl());
        hideFailLayout();
    }

    /**
     * 显示失败界面
     */
    private void showFailLayout() {
        mFailLayout.setVisibility(VISIBLE);
    }

    /**
     * 隐藏失败界面
     */
    private void hideFailLayout() {
        mFailLayout.setVisibility(GONE);
    }

    /**
     * 切换播放状态
     */
    private void togglePlayStatus() {
        // Chooses by the player's actual state, so a flag that has drifted cannot invert the
        // toggle.
        if (mPlayer.isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    /**
     * 切换全屏元素显隐
     */
    private void toggleFullScreenViews() {
        // Only the landscape overlay is toggled; the portrait layout is left as it is.
        if (mLandscapeLayout.getVisibility() == VISIBLE) {
            mLandscapeLayout.setVisibility(GONE);
        } else {
            mLandscapeLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 切换UI视图
     */
    public void changeUIStatus(boolean isLandscape) {
        // Unlike fullScreen and windowScreen, this switch works even with no listener registered.
        if (isLandscape) {
            mPortalLayout.setVisibility(GONE);
            mLandscapeLayout.setVisibility(VISIBLE);
        } else {
            mPortalLayout.setVisibility(VISIBLE);
            mLandscapeLayout.setVisibility(GONE);
        }

        this.isLandscape = isLandscape;
        updatePlayViewStatus();
    }

    /**
     * 显示加载控件
     */
    @SuppressLint("DefaultLocale")
    private void showLoading(int speed) {
        mLoadingLayout.setVisibility(VISIBLE);
        // The speed is divided by 8 and switches to the larger unit from 1536 upward. Example:
        // 8000 gives 1000, shown in the smaller unit as "1000.0"; 16000 gives 2000, then 2000 /
        // 1024 = 1.953125, which rounds up to "2.0" in the larger unit.
        float mSpeed = speed / 8f;
        boolean mIsMB = false;
        if (mSpeed >= 1024 * 1.5) {
            mSpeed = mSpeed / 1024;
            mIsMB = true;
        }

        // RoundingMode.UP rounds away from zero, so any fraction beyond one decimal increases the
        // shown value.
        mSpeed = new BigDecimal(mSpeed).setScale(1, RoundingMode.UP).floatValue();
        mSpeedTv.setText(mContext.getString(mIsMB ? R.string.superplayer_net_speed_mb : R.string.superplayer_net_speed_kb, String.valueOf(mSpeed)));
    }

    /**
     * 隐藏加载控件
     */
    private void hideLoading() {
        mLoadingLayout.setVisibility(GONE);
    }

    /**
     * 全屏显示
     */
    private void fullScreen() {
        // The overlay switch happens only when an OnPlayEventListener is registered.
        if (onScreenOrientationChangeListener != null) {
            mPortalLayout.setVisibility(GONE);
            mLandscapeLayout.setVisibility(VISIBLE);
            isLandscape = true;
            updatePlayViewStatus();
        }
    }

    /**
     * 恢复小窗显示
     */
    private void windowScreen() {
        // Same listener condition as fullScreen, restoring the portrait overlay.
        if (onScreenOrientationChangeListener != null) {
            mPortalLayout.setVisibility(VISIBLE);
            mLandscapeLayout.setVisibility(GONE);
            isLandscape = false;
            updatePlayViewStatus();
        }
    }

    /**
     * 更新播放状态视图
     */
    private void updatePlayViewStatus() {
        // In landscape the button keeps its place and swaps drawables; in portrait the play icon
        // appears only while paused.
        if (isVideoPlaying) {
            if (isLandscape) {
                mLandPlayIv.setImageResource(R.drawable.ic_land_pause);
            } else {
                mPorPlayIv.setVisibility(GONE);
            }
        } else {
            if (isLandscape) {
                mLandPlayIv.setImageResource(R.drawable.ic_land_play);
            } else {
                mPorPlayIv.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 全屏回调监听
     */
    public void setonPlayEventListener(OnPlayEventListener l) {
        // Holds one listener, which replaces any earlier one; passing null also disables
        // fullScreen and windowScreen.
        onScreenOrientationChangeListener = l;
    }

    public interface OnPlayEventListener {
        /**
         * 屏幕方向改变
         *
         * @param player 当前播放器
         * @param event  播放事件
         */
        void onScreenOrientationChange(TXVodPlayer player, int event);
    }
}
