// Stand-in for Tencent LiteAV ITXVodPreloadListener (no reachable registry serves it): the end of a preload task, on the main thread.
package com.tencent.rtmp.downloader;

public interface ITXVodPreloadListener {
    void onComplete(int taskID, String url);

    void onError(int taskID, String url, int code, String msg);
}
