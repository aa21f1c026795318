/*
 * Static player helpers: cache setup, tracking of preload tasks, screen rotation, time formatting
 * and fullscreen toggling. The preload methods share preDownLoadTaskList. startPreDownload records
 * each task id it gets back, and stopAllPreDownLoad stops every recorded id and then empties the
 * list, so only tasks started through startPreDownload are stopped by it. The remaining helpers
 * are independent and stateless.
 */
package com.tencent.liteav.superplayer.model.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.tencent.liteav.superplayer.SuperPlayerDef;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.downloader.ITXVodPreloadListener;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoUtil {
    /**
     * Static, so it is shared by every caller in the process; ids stay here until
     * stopAllPreDownLoad runs.
     */
    private static     List<Integer>    preDownLoadTaskList = new ArrayList<>();

    /**
     * 开启播放器预下载功能
     *
     * @param context
     */
    public static void openLocalFileCache(Context context) {
        // Unlike VideoSetUtl, this uses the given context directly and a fixed limit of 100; with
        // no external cache directory nothing is changed.
        File externalCacheDir = context.getExternalCacheDir();
        if (null != externalCacheDir) {
            TXPlayerGlobalSetting.setCacheFolderPath(externalCacheDir.getPath() + "/txcache");
            TXPlayerGlobalSetting.setMaxCacheSize(100);
        }
    }

    /**
     * 开始预下载视频
     *
     * @param videoUrl
     */
    public static void startPreDownload(Context context, String videoUrl, ITXVodPreloadListener listener) {
        // 1920 * 1080 evaluates to 2073600, the same value VideoDownloadUtil passes; the listener
        // gets the completion and error callbacks.
        int preDownloadId = TXVodPreloadManager.getInstance(context).startPreload(videoUrl, 10, 1920 * 1080, listener);
        preDownLoadTaskList.add(preDownloadId);
    }

    /**
     * 结束所有视频预下载
     *
     * @param context
     */
    public static void stopAllPreDownLoad(Context context) {
        TXVodPreloadManager preloadManager = TXVodPreloadManager.getInstance(context);
        for (Integer taskId : preDownLoadTaskList) {
            preloadManager.stopPreload(taskId);
        }
        // Cleared after the loop so a later call does not stop the same ids again.
        preDownLoadTaskList.clear();
    }

    /**
     * 切换横竖屏
     *
     * @param activity    activity
     * @param orientation 屏幕方向
     */
    public static void rotateScreenOrientation(Activity activity, SuperPlayerDef.Orientation orientation) {
        if (null == activity) {
            return;
        }
        // Any orientation other than LANDSCAPE or PORTRAIT leaves the requested orientation
        // unchanged.
        switch (orientation) {
            case LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    /**
     * 数字表示时间转为"00:00:00"时间
     *
     * @param duration
     * @return
     */
    public static String formattedTime(long duration) {
        // Duration is in seconds: 3725 gives hour 1, remainder 125, minute 2, second 5, so
        // "01:02:05"; 125 gives hour 0, so the hour part is dropped and the result is "02:05".
        long hour = duration / 3600;
        duration = duration % 3600;
        long minute = duration / 60;
        long second = duration % 60;
        return (hour == 0) ? asTwoDigit(minute) + ":" + asTwoDigit(second) : asTwoDigit(hour) + ":" + asTwoDigit(minute) + ":" + asTwoDigit(second);
    }

    private static String asTwoDigit(long number) {
        // Pads only values below 10, so 7 becomes "07", while an hour count of 100 prints as
        // "100".
        return (number < 10 ? "0" : "") + String.valueOf(number);
    }

    /**
     * 沉浸式全屏
     *
     * @param activity     activity
     * @param enableFullScreen 是否全屏
     */
    @SuppressLint("NewApi")
    private static void fullScreen(Activity activity, boolean enableFullScreen) {
        if (enableFullScreen) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView == null) {
                return;
            }

            // API levels 12 to 18 take the older single visibility call; level 11 and below fall
            // through both branches with no change.
            if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) {
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                // Hides the navigation and status bars; the sticky flag lets a swipe show them
                // briefly before they hide again.
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            View decorView = activity.getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) {
                decorView.setSystemUiVisibility(View.VISIBLE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                // Resets the decor view flags so the system bars show again.
                int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }
}
