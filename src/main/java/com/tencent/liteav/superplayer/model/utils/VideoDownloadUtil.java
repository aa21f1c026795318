package com.tencent.liteav.superplayer.model.utils;

import android.content.Context;

import com.tencent.rtmp.downloader.ITXVodPreloadListener;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

/**
 * 视频预下载相关方法，对接腾讯云下载服务
 */
public class VideoDownloadUtil {

    /**
     * 添加视频预下载任务
     * @param context       上下文
     * @param videoId       视频唯一id
     * @return 下载任务的id，您可通过 {@link TXVodPreloadManager#startPreload(String, int, long, ITXVodPreloadListener)} 获取
     */
    public static int preDownload(Context context, String videoId) {
        // The application context is passed instead of the caller's, so the manager is never
        // handed an Activity.
        TXVodPreloadManager mTXVodPreloadManager = TXVodPreloadManager.getInstance(context.getApplicationContext());
        // Both callbacks are empty, so completion and errors are ignored; the returned id is all
        // the caller gets.
        int taskID = mTXVodPreloadManager.startPreload(videoId, 3, 2073600, new ITXVodPreloadListener() {
            @Override
            public void onComplete(int taskID, String url) {

            }
            @Override
            public void onError(int taskID, String url, int code, String msg) {

            }
        });
        // Keep this id, because cancelPreDownload needs it to stop the task.
        return taskID;
    }

    /**
     * 取消预下载任务
     * @param context 上下文
     * @param taskID  下载任务的id，您可通过 {@link TXVodPreloadManager#startPreload(String, int, long, ITXVodPreloadListener)} 获取
     */
    public static void cancelPreDownload(Context context, int taskID) {
        /**
         * 停止预下载任务
         */
        TXVodPreloadManager.getInstance(context.getApplicationContext()).stopPreload(taskID);
    }
}
