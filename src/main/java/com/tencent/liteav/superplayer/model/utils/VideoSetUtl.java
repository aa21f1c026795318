/*
 * Points the player SDK's global cache at a txcache folder inside the app's external cache
 * directory and caps its size. The one-argument form passes 200 (MB) to the two-argument form,
 * which does the work.
 */
package com.tencent.liteav.superplayer.model.utils;

import android.content.Context;

import com.tencent.rtmp.TXPlayerGlobalSetting;

import java.io.File;

public class VideoSetUtl {

    /**
     * 开启播放器预下载功能，设置缓存路径 ，设置播放器最大缓存大小为200M
     *
     * @param context
     */
    public static void openVideoCache(Context context) {
        openVideoCache(context, 200);
    }

    /**
     * 开启播放器预下载功能，设置缓存路径 ，设置播放器最大缓存大小为 maxCacheSize
     *
     * @param maxCacheSize 播放器最大缓存大小，单位MB
     * @param context
     */
    public static void openVideoCache(Context context, int maxCacheSize) {
        File externalCacheDir = context.getApplicationContext().getExternalCacheDir();
        // If no external cache directory is available, both settings are left as they were.
        if (null != externalCacheDir) {
            TXPlayerGlobalSetting.setCacheFolderPath(externalCacheDir.getPath() + "/txcache");
            TXPlayerGlobalSetting.setMaxCacheSize(maxCacheSize);
        }
    }
}
