/*
 * Wraps a Tencent VOD player in a RelativeLayout that previews one vlog template. It inflates a
 * layout holding a video surface, play icon, title, loading and failure panels, and a "create
 * same" button. refreshData loads a template's preview URL with autoplay off and installs a
 * listener: play events drive the loading, failure and render-mode UI, and net-status reports feed
 * the speed shown while loading. startPlay, resume, pause and stopPlay change playback and set the
 * isVideoPlaying flag, which decides whether the play icon shows. Tapping the video toggles
 * playback, long-pressing opens a feedback sheet, and the create-same button hands the template as
 * JSON to a registered listener.
 */
package com.tencent.liteav.superplayer.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.superplayer.R;
import com.tencent.liteav.superplayer.model.entity.VlogTemplateBean;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class VlogPlayerView extends RelativeLayout {
    private TXCloudVideoView mVideoView;

    private LinearLayout mLoadingLayout, mFailLayout;
    private TextView mSpeedTv;

    private Context mContext;
    private TXVodPlayer mPlayer;

    private View mRootView;

    //竖屏
    private CreateSameListener createSameListener;
    private ConstraintLayout rclVideoItemPor;
    private ImageView mPorPlayIv;
    private TextView mPorTitleTv;

    private VlogTemplateBean mData;
    /**
     * Records the last play or pause command issued through this view, not the player's live
     * state; only updatePlayViewStatus reads it.
     */
    private boolean isVideoPlaying;

    public VlogPlayerView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public VlogPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public VlogPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Every constructor calls this once. initPlayer must run after inflation because it looks up
     * the video surface inside mRootView.
     */
    public void init() {

        mRootView = LayoutInflater.from(mContext).inflate(R.layout.view_vlog_player, null);

        rclVideoItemPor = mRootView.findViewById(R.id.cl_video_item_por);
        mLoadingLayout = mRootView.findViewById(R.id.ll_video_item_loading);
        mSpeedTv = mRootView.findViewById(R.id.tv_item_video_speed);
        mFailLayout = mRootView.findViewById(R.id.ll_video_item_fail);

        mRootView.findViewById(R.id.btn_video_item_retry).setOnClickListener(view -> {
            reloadVideo();
        });

        mLoadingLayout = mRootView.findViewById(R.id.ll_video_item_loading);

        mPorPlayIv = mRootView.findViewById(R.id.iv_video_item_play_por);
        mPorTitleTv = mRootView.findViewById(R.id.tv_video_item_title_por);

        mRootView.findViewById(R.id.txt_create_same).setOnClickListener(view -> {
            createSame(JsonUtil.toJson(mData));

        });

        addView(mRootView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initPlayer();

        // Static call, so console output of the SDK log is turned off process-wide, not just for
        // this view.
        TXCLog.setConsoleEnabled(false);
    }

    /**
     * Expects a non-null template, since its name is read at once; earlier playback is stopped and
     * its last frame cleared before the new URL loads.
     */
    public void refreshData(VlogTemplateBean data) {
        this.mData = data;
        mPorTitleTv.setText(mData.getTemplateName());

        stopPlay(true);
        // With autoplay off, the startPlay below only prepares the preview; playback begins on a
        // later resume, startPlay(url) or tap.
        mPlayer.setAutoPlay(false);

        // Each call installs a fresh listener that replaces the previous one, so only the current
        // template's events drive the UI.
        mPlayer.setVodListener(new ITXVodPlayListener() {
            // Latest speed from onNetStatus; it starts at 0, so a loading event before any status
            // report shows 0.0.
            int speed;
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                if (event == 2007) {
                    // 加载中
                    showLoading(speed);
                } else if (event == 2014) {
                    // 加载结束
                    hideLoading();
                } else if (event == -2301) {
                    // 网络断开
                    ToastUtil.error("视频播放失败~~");
                    showFailLayout();
                } else if (event == 2004) {
                    // 开始播放：竖屏视频铺满，横屏视频按比例适配
                    if (player.getHeight() > player.getWidth()) {
                        mPlayer.setRenderMode(0);
                    } else {
                        mPlayer.setRenderMode(1);
                    }
                    player.setAutoPlay(false);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
                 speed = status.getInt("NET_SPEED");
            }
        });

        mPlayer.startPlay(mData.getPreviewUrl());

    }

    private void initPlayer() {
        mPlayer = new TXVodPlayer(mContext);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        mPlayConfig.setTimeout(15);
        mPlayer.setConfig(mPlayConfig);
        mPlayer.setAutoPlay(false);
        mPlayer.enableHardwareDecode(true);
        mPlayer.setLoop(true);
        //默认按视频比例适配显示
        mPlayer.setRenderMode(1);

        mVideoView = mRootView.findViewById(R.id.video_view_item);
        mVideoView.clearLastFrame(true);

        // The toggle checks the player's own isPlaying, not isVideoPlaying, so it follows what is
        // really happening.
        mVideoView.setOnClickListener(view -> togglePlayStatus());
        mVideoView.setOnLongClickListener(view -> {
            DialogUtil.showBottomSheetDialog(
                    mContext, new String[]{"不喜欢该内容", "举报该内容", "取消"},
                    (dialog, itemView, position, title) -> {
                        if (position == 0) {
                            ToastUtil.toast("操作成功，将减少此类视频推荐");
                        } else if (position == 1) {
                            ToastUtil.toast("举报成功，我们将在核实后予以反馈");
                        }
                        dialog.dismiss();
                    }
            );
            return false;
        });

        mPlayer.setPlayerView(mVideoView);

    }

    public void setItemPoVisibility(int visible){
        rclVideoItemPor.setVisibility(visible);
    }


    /**
     * Unlike refreshData, this turns autoplay on so the URL plays as soon as it loads, and marks
     * the view as playing to hide the play icon.
     */
    public void startPlay(String url) {
        mPlayer.setAutoPlay(true);
        mPlayer.startPlay(url);
        isVideoPlaying = true;
        updatePlayViewStatus();
    }

    public void resume() {
        mPlayer.resume();
        isVideoPlaying = true;
        updatePlayViewStatus();
    }

    public void pause() {
        mPlayer.pause();
        isVideoPlaying = false;
        updatePlayViewStatus();
    }

    public void stopPlay(boolean clearLastFrame) {
        mPlayer.stopPlay(clearLastFrame);
        isVideoPlaying = false;
        updatePlayViewStatus();
    }

    public void seek(int seekSec) {
        mPlayer.seek(seekSec);
    }

    public void seek(float progress) {
        mPlayer.seek(progress);
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    /**
     * Leaves isVideoPlaying and the play icon unchanged; with the listener detached, the loading
     * and failure panels stop updating until refreshData installs a new one.
     */
    public void reset() {
        mPlayer.stopPlay(true);
        mPlayer.setVodListener(null);
    }

    /**
     * Retry handler: does nothing before any template is set, otherwise reloads the same preview
     * URL with autoplay on and hides the failure panel.
     */
    private void reloadVideo() {
        if (mData == null) return;
        mPlayer.setAutoPlay(true);
        mPlayer.startPlay(mData.getPreviewUrl());
        hideFailLayout();
    }

    private void showFailLayout() {
        mFailLayout.setVisibility(VISIBLE);
    }

    private void hideFailLayout() {
        mFailLayout.setVisibility(GONE);
    }

    private void togglePlayStatus() {
        if (mPlayer.isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    /**
     * Shows the loading panel with the given speed divided by 8, in KB, or in MB once the quotient
     * reaches 1536.
     */
    private void showLoading(int speed) {
        mLoadingLayout.setVisibility(View.VISIBLE);

        // Example: speed 2048 gives 256, below 1536, so the KB string shows 256.0; speed 16000
        // gives 2000, so it becomes 1.953125 and the MB string shows 2.0.
        float kb = speed / 8.0f;
        String unit;
        if (kb >= 1.5f * 1024f) {
            kb /= (1024f);
            // unit only picks which format string is used below.
            unit = "1";
        } else {
            unit = "0";
        }
        //向上取整，保留一位小数
        BigDecimal b = new BigDecimal(kb);
        // RoundingMode.UP rounds away from zero at one decimal, so any remainder raises the digit:
        // 1.953125 becomes 2.0 and 0.01 becomes 0.1.
        float value = b.setScale(1, RoundingMode.UP).floatValue();

        mSpeedTv.setText(mContext.getString(
                "0".equals(unit) ? R.string.superplayer_net_speed_kb : R.string.superplayer_net_speed_mb,
                String.valueOf(value)));

    }

    private void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }


    /**
     * The play icon is visible whenever the last command was pause or stop, and hidden after
     * startPlay or resume.
     */
    private void updatePlayViewStatus() {
        if (isVideoPlaying) {
            mPorPlayIv.setVisibility(View.GONE);
        } else {
            mPorPlayIv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * With no listener registered, the tap is ignored.
     */
    private void createSame(String template) {
        if (createSameListener != null) {
            createSameListener.createSameClick(template);
        }
    }

    public void setCreateSameListener(CreateSameListener listener) {
        this.createSameListener = listener;
    }

    public interface CreateSameListener {
        void createSameClick(String template);
    }
}
