// Stand-in for Tencent LiteAV TXVodPlayer (no reachable registry serves it): fetches the source's first bytes, decodes nothing, and plays a fixed-length clock that drives the SDK's events.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private static final String TAG = "TXVodPlayer";

    // Event ids as the SDK reports them.
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    private static final int PLAY_EVT_PLAY_END = 2006;
    private static final int PLAY_EVT_PLAY_LOADING = 2007;
    private static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    private static final int PLAY_EVT_VOD_LOADING_END = 2014;
    private static final int PLAY_ERR_NET_DISCONNECT = -2301;

    /** Every source plays this long: nothing is decoded, so there is no real length. */
    private static final int DURATION_MS = 60_000;
    private static final int TICK_MS = 500;
    /** How much of the source is fetched to find out whether it can be played. */
    private static final long PROBE_BYTES = 256 * 1024;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private boolean autoPlay = true;
    private boolean loop;
    private boolean hardwareDecode;
    private int renderMode;

    private TXCacheFetch probe;
    private boolean prepared;
    private boolean begun;
    private boolean playing;
    /** resume() came while the source was still loading. */
    private boolean resumeWhenPrepared;
    private int positionMs;

    public TXVodPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Whether the next startPlay begins playback as soon as the source is prepared. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /**
     * Stops what plays, reports loading, then fetches the source's first bytes: prepared and
     * loading-end when they come (then playback, if auto-play was on at this call), a network
     * error when they don't. Returns -1 for an empty url.
     */
    public int startPlay(String url) {
        stopPlay(false);
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        handler.post(() -> event(PLAY_EVT_PLAY_LOADING, new Bundle()));
        boolean playWhenPrepared = autoPlay;
        probe = TXCacheFetch.start(context, url, PROBE_BYTES, config.cacheFolderPath, config.timeoutSec,
                config.maxCacheItems, new TXCacheFetch.Listener() {
                    @Override
                    public void onDone(long bytes, long millis) {
                        probe = null;
                        netStatus(bytes, millis);
                        prepared = true;
                        event(PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
                        event(PLAY_EVT_VOD_LOADING_END, new Bundle());
                        if (prepared && (playWhenPrepared || resumeWhenPrepared)) {
                            play();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        probe = null;
                        TXCLog.d(TAG, "cannot play " + url + ": " + msg);
                        event(PLAY_ERR_NET_DISCONNECT, new Bundle());
                    }
                });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (probe != null) {
            probe.cancel();
            probe = null;
        }
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        begun = false;
        playing = false;
        resumeWhenPrepared = false;
        positionMs = 0;
        return 0;
    }

    public void pause() {
        resumeWhenPrepared = false;
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    /** Plays on from where it paused (from the start after the end); while loading, once prepared. */
    public void resume() {
        if (probe != null) {
            resumeWhenPrepared = true;
        } else if (prepared && !playing) {
            if (positionMs >= DURATION_MS) {
                positionMs = 0;
            }
            play();
        }
    }

    public void seek(int seconds) {
        seek((float) seconds);
    }

    /** Moves the clock (in seconds) and reports the new position. */
    public void seek(float seconds) {
        if (!prepared) {
            return;
        }
        positionMs = Math.max(0, Math.min(DURATION_MS, (int) (seconds * 1000)));
        handler.post(this::progress);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** In seconds; 0 until prepared. */
    public float getDuration() {
        return prepared ? DURATION_MS / 1000f : 0;
    }

    /** 0: no frame is decoded, so the picture has no size. */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    private void play() {
        playing = true;
        if (!begun) {
            begun = true;
            event(PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void tick() {
        if (!playing) {
            return;
        }
        positionMs += TICK_MS;
        if (positionMs >= DURATION_MS) {
            if (loop) {
                positionMs = 0;
            } else {
                positionMs = DURATION_MS;
                playing = false;
                progress();
                event(PLAY_EVT_PLAY_END, new Bundle());
                return;
            }
        }
        progress();
        handler.postDelayed(tick, TICK_MS);
    }

    private void progress() {
        Bundle param = new Bundle();
        param.putInt("EVT_PLAY_PROGRESS_MS", positionMs);
        event(PLAY_EVT_PLAY_PROGRESS, param);
    }

    /** NET_SPEED in kbit/s, measured on the fetch of the source's first bytes. */
    private void netStatus(long bytes, long millis) {
        if (listener == null) {
            return;
        }
        Bundle status = new Bundle();
        status.putInt("NET_SPEED", (int) (bytes * 8 / Math.max(1, millis)));
        listener.onNetStatus(this, status);
    }

    private void event(int event, Bundle param) {
        TXCLog.d(TAG, "event " + event + " " + param);
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
