/*
 * Wraps one VOD player in a layout that switches between a portrait overlay and a landscape
 * control bar, and records viewing metrics for each clip. The constructors call init, which calls
 * initPlayer, so the view is ready at once; the host then calls refreshData with a clip and drives
 * it with resume, pause and stopPlay. refreshData installs a listener whose events drive the
 * loading and failure overlays, the seek bars and the timing fields of a shared SpmEventsBean.
 * pause and stopPlay derive the total and furthest play time from those fields, and
 * getVideoPlayEventTime hands the bean out. Orientation changes go out through
 * OnScreenOrientationChangeListener and come back in through changeUIStatus.
 */
package com.tencent.liteav.superplayer.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.superplayer.R;
import com.tencent.liteav.superplayer.SuperPlayerDef;
import com.tencent.liteav.superplayer.adapter.ProductBannerAdapter;
import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.tencent.liteav.superplayer.model.utils.VideoUtil;
import com.tencent.liteav.superplayer.ui.view.PointSeekBar;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.downloader.ITXVodPreloadListener;
import com.tencent.rtmp.downloader.TXVodPreloadManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.priredex.network.net.bean.spm.SpmEventsBean;
import com.priredex.network.net.util.DeviceIdUtil;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.comon.util.ValidateUtils;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 短视频播放器
 */
public class VideoPlayerView extends RelativeLayout {
    
    /**
     * Holds the portrait overlay: play icon, thin seek bar, title and the two banners. It is the
     * only overlay shown until landscape mode is entered.
     */
    private RelativeLayout    mPortalLayout;
    /** 竖屏播放按钮 */
    private ImageView mPorPlayIv;
    private SeekBar     mPorSeekBar;
    private TextView    mPorTitleTv;
    private BannerLayout mAboveBanner;
    private BannerLayout mBelowBanner;
    
    /**
     * Landscape control bar; while isLandscape is true, taps on the video also toggle its
     * visibility.
     */
    private RelativeLayout    mLandscapeLayout;
    private ImageView mvideoShare;
    private LinearLayout mLoadingLayout;
    private LinearLayout mFailLayout;
    private ImageView    mLandPlayIv;
    private TextView     mLandTitleTv;
    private TextView     mLandCurrentTv;
    private TextView     mLandDurationTv;
    private TextView     mSpeedTv;
    private PointSeekBar mLandSeekBar;
    private View         mRootView;
    private SuperTextView mFullScreenTv;
    
    /**
     * Created once in initPlayer and reused for every clip passed to refreshData; it renders into
     * mVideoView.
     */
    private TXVodPlayer mPlayer;
    private TXCloudVideoView mVideoView;
    
    private Context              mContext;
    /**
     * Tracks what this view last asked the player to do, not what the player reports;
     * updatePlayViewStatus reads it to pick the icons, while togglePlayStatus asks mPlayer
     * directly.
     */
    private boolean              isVideoPlaying;
    /**
     * Set by changeUIStatus, fullScreen and windowScreen; decides whether a tap on the video
     * toggles the landscape bar or playback.
     */
    private boolean              isLandscape;
    private VideoListResponse mData;
    private OnScreenOrientationChangeListener onScreenOrientationChangeListener;
    private ProductBannerAdapter.OnItemClickListener bannerOnItemClickListener;
    
    
    /**
     * One bean collects timing data across every clip this view plays; refreshData never replaces
     * it, so values from an earlier clip remain until they are overwritten.
     */
    private final SpmEventsBean eventsBean = new SpmEventsBean();
    
    /**
     * Each constructor stores the context before calling init, because init inflates the layout
     * with mContext.
     */
    public VideoPlayerView(Context context) {
        super(context);
        this.mContext = context;
        this.init();
    }
    
    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.init();
    }
    
    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.init();
    }
    
    /**
     * Inflates the layout without a parent, caches the child views, wires the full-screen, back,
     * retry and share buttons, then adds the inflated tree so it fills this layout. initPlayer
     * runs last because it looks up more views in mRootView and attaches a click handler to
     * mLandPlayIv, which must already be found.
     */
    public void init() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.view_video_player, null);
        mPortalLayout = mRootView.findViewById(R.id.rl_video_item_por);
        mLandscapeLayout = mRootView.findViewById(R.id.rl_video_item_land);
        mvideoShare=mRootView.findViewById(R.id.video_share);
        mLoadingLayout = mRootView.findViewById(R.id.ll_video_item_loading);
        mSpeedTv = mRootView.findViewById(R.id.tv_item_video_speed);
        mLandPlayIv = mRootView.findViewById(R.id.iv_video_item_play_land);
        mPorPlayIv = mRootView.findViewById(R.id.iv_video_item_play_por);
        mFailLayout = mRootView.findViewById(R.id.ll_video_item_fail);
        mLandDurationTv = mRootView.findViewById(R.id.tv_video_item_duration_land);
        mLandCurrentTv = mRootView.findViewById(R.id.tv_video_item_current_land);
        mFullScreenTv = mRootView.findViewById(R.id.tv_video_item_full_screen);
        mRootView.findViewById(R.id.tv_video_item_full_screen).setOnClickListener(view -> {
            this.fullScreen();
        });
        mRootView.findViewById(R.id.iv_video_item_back_land).setOnClickListener(view -> {
            this.windowScreen();
        });
        mRootView.findViewById(R.id.btn_video_item_retry).setOnClickListener(view -> {
            this.reloadVideo();
        });
        mvideoShare.setOnClickListener(view -> {this.shareVideo();});
        mPorTitleTv = mRootView.findViewById(R.id.tv_video_item_title_por);
        mLandTitleTv = mRootView.findViewById(R.id.tv_video_item_title_land);
        mAboveBanner = mRootView.findViewById(R.id.banner_video_item_above_title);
        mBelowBanner = mRootView.findViewById(R.id.banner_video_item_below_title);
        
        mPortalLayout.setVisibility(VISIBLE);
        mLandscapeLayout.setVisibility(GONE);
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initPlayer();
        
        // A static call, so it affects the SDK's logging beyond this one instance.
        TXCLog.setConsoleEnabled(false);
    }
    
    /**
     * 监听banner的点击事件
     */
    public void setBannerOnItemClickListener(ProductBannerAdapter.OnItemClickListener bannerOnItemClickListener) {
        // Set this before refreshData: each banner adapter takes the listener current when it is
        // built, so a later change does not reach existing adapters.
        this.bannerOnItemClickListener = bannerOnItemClickListener;
    }
    
    /**
     * 刷新数据
     *
     * @param videoData 设置视频数据和属性
     */
    public void refreshData(VideoListResponse videoData) {
        // videoData must not be null, since its title is read at once.
        this.mData = videoData;
        this.mPorTitleTv.setText(videoData.getVideoTitle());
        this.mLandTitleTv.setText(this.mData.getVideoTitle());
        // The recommend type picks the banner and its source list: "1" fills the lower banner from
        // getRecPoiList, "2" and "3" fill the upper one from getRecDspList and getRecProductList,
        // and any other value, null included, hides both.
        if ("1".equals(this.mData.getRecommendType())) {
            ProductBannerAdapter adapter = new ProductBannerAdapter<>();
            adapter.setClickListener(bannerOnItemClickListener);
            adapter.refresh(this.mData.getRecPoiList());
            this.mAboveBanner.setVisibility(View.GONE);
            this.mBelowBanner.setVisibility(View.VISIBLE);
            mBelowBanner.setAdapter(adapter);
        } else if ("2".equals(this.mData.getRecommendType())) {
            ProductBannerAdapter adapter = new ProductBannerAdapter<>();
            adapter.setClickListener(bannerOnItemClickListener);
            adapter.refresh(this.mData.getRecDspList());
            this.mAboveBanner.setVisibility(View.VISIBLE);
            this.mBelowBanner.setVisibility(View.GONE);
            mAboveBanner.setAdapter(adapter);
        } else if ("3".equals(this.mData.getRecommendType())) {
            ProductBannerAdapter adapter = new ProductBannerAdapter<>();
            adapter.setClickListener(bannerOnItemClickListener);
            adapter.refresh(this.mData.getRecProductList());
            this.mAboveBanner.setVisibility(View.VISIBLE);
            this.mBelowBanner.setVisibility(View.GONE);
            mAboveBanner.setAdapter(adapter);
        } else {
            this.mAboveBanner.setVisibility(View.GONE);
            this.mBelowBanner.setVisibility(View.GONE);
        }
        // Stopping first closes the metrics of the clip that was playing (end time, total and
        // furthest position) before the new listener and URL replace it; true also clears the old
        // picture.
        stopPlay(true);
        // With auto-play off, startPlay below loads the clip, but playback waits for resume().
        mPlayer.setAutoPlay(false);
        // A new listener is built on each call and replaces the previous one, so its speed field
        // starts at zero for each clip.
        mPlayer.setVodListener(new ITXVodPlayListener() {
            // Last network speed from onNetStatus; showLoading divides it by 8 before display.
            private int speed;
    
            // Every event first hides the loading and failure overlays, so each branch only
            // re-shows what it needs; an event with any other code just clears both.
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                LogUtil.d("videoplay", param.toString() + event);
                hideLoading();
                hideFailLayout();
                if (event == 2007) {
                    //视频开始加载的时间,单位：毫秒
                    eventsBean.setVideo_load_start_time(System.currentTimeMillis() + "");
                    // Uses the last speed from onNetStatus, which stays zero until the first
                    // status arrives, so the text then reads 0.0.
                    showLoading(speed);
                } else if (event == 2014) {
                    //视频加载完成的时间,单位：毫秒
                    eventsBean.setVideo_load_end_time(System.currentTimeMillis() + "");
                    hideLoading();
                } else if (event == 2013) {
                    // Duration is treated as seconds and both bars count milliseconds, so a
                    // duration of 45.5 gives a max of 45500, matching the millisecond values from
                    // the progress event.
                    duration = player.getDuration();
                    if (duration > 0.f) {
                        mLandDurationTv.setText(VideoUtil.formattedTime((long) duration));
                        mLandSeekBar.setMax((int) (duration * 1000));
                        mPorSeekBar.setMax((int) (duration * 1000));
                    }
                    // A clip shorter than 30 hides the portrait seek bar but keeps its space. At
                    // exactly 30 the bar shows, but the full-screen button stays hidden, because
                    // that needs more than 30 and a clip that allows full screen.
                    if (duration < 30) {
                        mPorSeekBar.setVisibility(View.INVISIBLE);
                    } else {
                        mPorSeekBar.setVisibility(View.VISIBLE);
                    }
                    if (mData != null) {
                        if (duration > 30 && mData.isCanFullScreen()) {
                            mFullScreenTv.setVisibility(View.VISIBLE);
                        } else {
                            mFullScreenTv.setVisibility(View.GONE);
                        }
                    } else {
                        mFullScreenTv.setVisibility(View.GONE);
                    }
                } else if (event == 2005) {
                    // Progress arrives in milliseconds and is kept in the field that pause and
                    // stopPlay read; the label and the metric use whole seconds, so 12750 becomes
                    // 12.
                    progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                    if (progress > 0) {
                        mLandCurrentTv.setText(VideoUtil.formattedTime(progress / 1000));
                        mLandSeekBar.setProgress(progress);
                        mPorSeekBar.setProgress(progress);
                        
                        // Overwritten on every positive tick with the current second, not kept as
                        // a running maximum.
                        eventsBean.setMax_play_time((progress / 1000) + "");
    
                    }
                } else if (event == -2301) {
                    // Shows a toast and the failure panel, whose retry button calls reloadVideo.
                    ToastUtil.error("视频播放失败~~");
                    showFailLayout();
                } else if (event == 2004) {
                    // Each time this event fires the start time is overwritten, so the total
                    // computed in pause or stopPlay counts from the latest one.
                    eventsBean.setVideo_start_time(System.currentTimeMillis() + "");
                    //视频开始播放的时间,单位：毫秒
                    if (player.getHeight() > player.getWidth()) {
                        mPlayer.setRenderMode(0);
                    } else {
                        mPlayer.setRenderMode(1);
                    }
                    // Turns auto-play back off once playback has begun, undoing the true that
                    // reloadVideo sets.
                    player.setAutoPlay(false);
                }
            }
        
            // Only the speed is kept from each status report, for the next loading display.
            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
                speed = status.getInt("NET_SPEED");
            }
        });
        // preloadVideo runs after startPlay and reads getVideoUrl again for the same clip.
        mPlayer.startPlay(mData.getVideoUrl());
        preloadVideo();
    }
    
    /**
     * Builds and configures the single player and the gestures on the video surface. The portrait
     * seek bar gets its listener here, while the landscape bar only receives values from the play
     * listener.
     */
    private void initPlayer() {
        
        mLandSeekBar = mRootView.findViewById(R.id.seek_video_item_land);
        mPorSeekBar = mRootView.findViewById(R.id.seek_video_item_por);
        mPorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress calls from the progress event also arrive
                // here, with fromUser false, and are ignored. The bar counts milliseconds and the
                // int seek takes whole seconds, so dragging to 12750 seeks to 12.
                if (fromUser) {
                    LogUtil.e("mPorSeekBar", "onProgressChanged" + seekBar.getProgress());
                    seek(progress / 1000);
                }
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.e("mPorSeekBar", "onStartTrackingTouch" + seekBar.getProgress());
                // setMinHeight and setMaxHeight on a ProgressBar exist only from API 29. Older
                // devices keep the layout height; newer ones thicken the bar to 6dp while dragging
                // and return it to 1dp on release.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mPorSeekBar.setMaxHeight(SizeUtil.dp2px(6));
                    mPorSeekBar.setMinHeight(SizeUtil.dp2px(6));
                }
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.e("mPorSeekBar", "onStopTrackingTouch" + seekBar.getProgress());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mPorSeekBar.setMaxHeight(SizeUtil.dp2px(1));
                    mPorSeekBar.setMinHeight(SizeUtil.dp2px(1));
                }
            }
        });
        
        mPlayer = new TXVodPlayer(mContext);
        TXVodPlayConfig config = new TXVodPlayConfig();
        // getExternalFilesDir can return null when external storage is unavailable; the player
        // then keeps its default cache folder.
        File sdcardDir = mContext.getExternalFilesDir(null);
        if (sdcardDir != null) {
            // /sdcard/Android/data/<application package>/files/ 目录，一般放一些长时间保存的数据
            config.setCacheFolderPath(sdcardDir.getPath() + "/txcache");
        }
        // Caps cached items at 5 and sets a timeout of 15. setLoop below makes a clip restart when
        // it ends, so playback continues until pause or stopPlay.
        config.setMaxCacheItems(5);
        config.setTimeout(15);
        mPlayer.setConfig(config);
        mPlayer.setAutoPlay(false);
        mPlayer.enableHardwareDecode(true);
        mPlayer.setLoop(true);
        mPlayer.setRenderMode(1);
        mVideoView = mRootView.findViewById(R.id.video_view_item);
        mVideoView.clearLastFrame(true);
        // In landscape a tap only toggles the control bar; in portrait it pauses or resumes.
        mVideoView.setOnClickListener(view -> {
            if (isLandscape) {
                this.toggleFullScreenViews();
                return;
            }
            this.togglePlayStatus();
        });
        // Offers dislike, report and cancel; the first two only show a confirmation toast, and
        // every choice closes the sheet. Returning false leaves the long press unconsumed.
        mVideoView.setOnLongClickListener(view -> {
            DialogUtil.showBottomSheetDialog(mContext, new String[]{"不喜欢该内容", "举报该内容", "取消"}, (dialog, itemView, position, tag) -> {
                if (position == 0) {
                    ToastUtil.toast("操作成功，将减少此类视频推荐");
                } else if (position == 1) {
                    ToastUtil.toast("举报成功，我们将在核实后予以反馈");
                }
                dialog.dismiss();
            });
            return false;
        });
        mLandPlayIv.setOnClickListener(view -> {
            this.togglePlayStatus();
        });
        // From here on the player renders into mVideoView, which onDestroy later releases.
        this.mPlayer.setPlayerView(this.mVideoView);
    }
    
    /**
     * Points the SDK's global cache at a PlayerCache folder in the app's external files directory
     * with a limit of 200. It then asks the shared preload manager to preload the current URL with
     * a size argument of 30 and a resolution of 1920 x 1080. It uses the application context from
     * DeviceIdUtil, not mContext, and its callbacks are empty, so a preload result has no effect
     * here. mData must be set before it runs.
     */
    private void preloadVideo() {
        Context context = DeviceIdUtil.getApplicationContext();
        File cacheFilePath = context.getExternalFilesDir(null);
        if (cacheFilePath != null) {
            TXPlayerGlobalSetting.setCacheFolderPath(cacheFilePath.getPath() + "/PlayerCache");
            TXPlayerGlobalSetting.setMaxCacheSize(200);
        }
        // 启动预加载
        TXVodPreloadManager manager = TXVodPreloadManager.getInstance(DeviceIdUtil.getApplicationContext());
        manager.startPreload(mData.getVideoUrl(), 30, 1920 * 1080,  new ITXVodPreloadListener() {
            @Override
            public void onComplete(int taskId, String url) {
            }
            
            @Override
            public void onError(int taskId, String url, int code, String msg) {
            }
        });
    }
    
    
    
    /**
     * 播放开始
     */
    public void resume() {
        // Sets the flag and icons right after asking the player, without waiting for a play event.
        this.mPlayer.resume();
        this.isVideoPlaying = true;
        this.updatePlayViewStatus();
    }
    
    /**
     * 播放暂停
     */
    public void pause() {
        
        
        // Closes a viewing span: the total is end minus start, divided by 1000, and is computed
        // only when a start time exists; for example, 1012500 minus 1000000 gives 12 seconds.
        // stopPlay repeats these steps, so a change to one should be matched in the other.
        eventsBean.setVideo_end_time(System.currentTimeMillis() + "");
        //视频播放完成的时间,单位：毫秒
        if (ValidateUtils.isNotEmptyString(eventsBean.getVideo_start_time()) && ValidateUtils.isNotEmptyString(eventsBean.getVideo_end_time())) {
            //累计播放时长，单位：秒
            long functionSumPlayTime = (Long.parseLong(eventsBean.getVideo_end_time()) - Long.parseLong(eventsBean.getVideo_start_time())) / 1000;
            eventsBean.setSum_play_time(functionSumPlayTime + "");
        }
        
        // Keeps the larger of the stored second and the current one; if nothing was stored, the
        // current second is used, even when it is 0.
        if (ValidateUtils.isNotEmptyString(eventsBean.getMax_play_time())) {
            if (Long.parseLong(eventsBean.getMax_play_time()) < (progress / 1000)) {
                eventsBean.setMax_play_time((progress / 1000) + "");//此阶段的最大播放时长，单位：秒
            }
        } else {
            eventsBean.setMax_play_time((progress / 1000) + "");//此阶段的最大播放时长，单位：秒
        }
        this.mPlayer.pause();
        this.isVideoPlaying = false;
        this.updatePlayViewStatus();
    }
    
    /**
     * 获取 传递给服务器spm的参数值：视频播放时长相关
     */
    public SpmEventsBean getVideoPlayEventTime() {
        // Attaches the current clip data, then returns the shared bean itself rather than a copy,
        // so later playback keeps changing the object the caller holds.
        eventsBean.setArgs(mData);
        return eventsBean;
    }
    
    /**
     * 播放停止
     */
    public void stopPlay(boolean clearLastImg) {
        
        // Records metrics the same way as pause, then stops the player, passing clearLastImg
        // through. refreshData calls this with true before each new clip.
        eventsBean.setVideo_end_time(System.currentTimeMillis() + "");
        //视频播放完成的时间,单位：毫秒
        if (ValidateUtils.isNotEmptyString(eventsBean.getVideo_start_time()) && ValidateUtils.isNotEmptyString(eventsBean.getVideo_end_time())) {
            //累计播放时长，单位：秒
            long functionSumPlayTime = (Long.parseLong(eventsBean.getVideo_end_time()) - Long.parseLong(eventsBean.getVideo_start_time())) / 1000;
            eventsBean.setSum_play_time(functionSumPlayTime + "");
        }
        
        if (ValidateUtils.isNotEmptyString(eventsBean.getMax_play_time())) {
            if (Long.parseLong(eventsBean.getMax_play_time()) < (progress / 1000)) {
                eventsBean.setMax_play_time((progress / 1000) + "");//此阶段的最大播放时长，单位：秒
            }
        } else {
            eventsBean.setMax_play_time((progress / 1000) + "");//此阶段的最大播放时长，单位：秒
        }
        
        this.mPlayer.stopPlay(clearLastImg);
        this.isVideoPlaying = false;
        this.updatePlayViewStatus();
    }
    
    /**
     * Seek 到指定位置
     *
     * @param position 指定位置，单位秒
     */
    public void seek(int position) {
        // Takes whole seconds; the float overload allows fractions of a second.
        mPlayer.seek(position);
    }
    
    public void seek(float position) {
        mPlayer.seek(position);
    }
    
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }
    
    /**
     * Stops the player and detaches the listener, so later player events no longer update
     * overlays, bars or metrics. Unlike stopPlay, it records no metrics and leaves isVideoPlaying
     * and the icons unchanged. refreshData installs a new listener, so the view can be used again
     * afterwards.
     */
    public void reset() {
        mPlayer.stopPlay(true);
        mPlayer.setVodListener(null);
    }
    
    /**
     * Stops the player and releases the video surface; the listener stays attached and no metrics
     * are recorded.
     */
    public void onDestroy() {
        mPlayer.stopPlay(true);
        mVideoView.onDestroy();
    }
    
    /**
     * Restarts the current URL with auto-play on, unlike refreshData, and keeps the listener from
     * the last refreshData call, so events still update this view. Does nothing if no data has
     * been set.
     */
    public void reloadVideo() {
        if (this.mData == null) {
            return;
        }
        mPlayer.setAutoPlay(true);
        mPlayer.startPlay(this.mData.getVideoUrl());
        preloadVideo();
        hideFailLayout();
    }
    private void showFailLayout() {
        mFailLayout.setVisibility(View.VISIBLE);
    }
    private void hideFailLayout() {
        mFailLayout.setVisibility(View.GONE);
    }
    
    /**
     * Asks the player for its actual state rather than reading isVideoPlaying, so the toggle
     * follows what is really playing.
     */
    private void togglePlayStatus() {
        if (mPlayer.isPlaying()) {
            this.pause();
        } else {
            this.resume();
        }
    }
    
    /**
     * Used only in landscape and never touches the portrait overlay.
     */
    private void toggleFullScreenViews() {
        if (mLandscapeLayout.getVisibility() == View.VISIBLE) {
            mLandscapeLayout.setVisibility(View.GONE);
        } else {
            mLandscapeLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Lets the host apply an orientation change it detected itself: it swaps the layouts and
     * icons, but unlike fullScreen and windowScreen it neither notifies the listener nor changes
     * the render mode.
     */
    public void changeUIStatus(boolean isLandscape) {
        if (isLandscape) {
            mPortalLayout.setVisibility(View.GONE);
            mLandscapeLayout.setVisibility(View.VISIBLE);
        } else {
            mPortalLayout.setVisibility(View.VISIBLE);
            mLandscapeLayout.setVisibility(View.GONE);
        }
        this.isLandscape = isLandscape;
        updatePlayViewStatus();
    }
    
    /**
     * Speed is divided by 8. A result of 1536 or more is divided again by 1024 and shown with the
     * MB string, smaller ones with the KB string, rounded up to one decimal. With 16000, 2000
     * becomes 1.953125, shown as 2.0 with MB; with 8000, the text is 1000.0 with KB.
     */
    private void showLoading(int speed) {
        mLoadingLayout.setVisibility(View.VISIBLE);
        float netSpeed = speed / 8.0f;
        boolean isMB = false;
        if (netSpeed >= 1536.0f) {
            isMB = true;
            netSpeed = netSpeed / 1024.0f;
        }
        BigDecimal bigDecimal = new BigDecimal(netSpeed);
        netSpeed = bigDecimal.setScale(1, RoundingMode.UP).floatValue();
        mSpeedTv.setText(mContext.getString(isMB ? R.string.superplayer_net_speed_mb : R.string.superplayer_net_speed_kb, String.valueOf(netSpeed)));
        
    }
    
    private void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }
    
    private void shareVideo() {
    
    }
    
    /**
     * Does nothing unless an orientation listener is set. Otherwise it reports landscape, sets
     * render mode 1 and shows the landscape bar. The full-screen button that calls it is shown
     * only for clips longer than 30 that allow full screen.
     */
    private void fullScreen() {
        if (this.onScreenOrientationChangeListener != null) {
            this.onScreenOrientationChangeListener.onScreenOrientationChange(SuperPlayerDef.Orientation.LANDSCAPE);
            this.mPlayer.setRenderMode(1);
            this.mPortalLayout.setVisibility(View.GONE);
            this.mLandscapeLayout.setVisibility(View.VISIBLE);
            isLandscape = true;
            updatePlayViewStatus();
        }
    }
    
    /**
     * Mirrors fullScreen for the back button: it reports portrait, sets render mode 0 and shows
     * the portrait overlay, and it also does nothing without a listener.
     */
    private void windowScreen() {
        if (this.onScreenOrientationChangeListener != null) {
            this.onScreenOrientationChangeListener.onScreenOrientationChange(SuperPlayerDef.Orientation.PORTRAIT);
            this.mPlayer.setRenderMode(0);
            mPortalLayout.setVisibility(View.VISIBLE);
            mLandscapeLayout.setVisibility(View.GONE);
            isLandscape = false;
            updatePlayViewStatus();
        }
    }
    
    /**
     * Landscape swaps the play icon between its pause and play images; portrait shows its play
     * icon only while paused and hides it during playback.
     */
    private void updatePlayViewStatus() {
        if (isVideoPlaying) {
            if (isLandscape) {
                mLandPlayIv.setImageResource(R.drawable.ic_land_pause);
            } else {
                mPorPlayIv.setVisibility(View.GONE);
            }
        } else {
            if (isLandscape) {
                mLandPlayIv.setImageResource(R.drawable.ic_land_play);
            } else {
                mPorPlayIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Without a listener, the full-screen and back buttons do nothing.
     */
    public void setOnScreenOrientationChangeListener(VideoPlayerView.OnScreenOrientationChangeListener screenOrientationChangeListener) {
        this.onScreenOrientationChangeListener = screenOrientationChangeListener;
    }
    
    /**
     * Written by the play listener: duration from the duration event, and progress in milliseconds
     * from each progress event. pause and stopPlay read progress, so it holds the last position of
     * whichever clip reported last; both start at zero.
     */
    float duration;
    int   progress;
    
    
    /**
     * Receives LANDSCAPE from fullScreen and PORTRAIT from windowScreen, just before the view
     * switches its own layouts.
     */
    public interface OnScreenOrientationChangeListener {
        void onScreenOrientationChange(SuperPlayerDef.Orientation orientation);
    }
}
