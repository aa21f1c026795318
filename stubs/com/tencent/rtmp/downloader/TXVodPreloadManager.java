// Stand-in for Tencent LiteAV TXVodPreloadManager (no reachable registry serves it): fetches a video's first bytes into the cache folder ahead of playback.
package com.tencent.rtmp.downloader;

import android.content.Context;

import com.tencent.rtmp.TXCacheFetch;

import java.util.HashMap;
import java.util.Map;

public class TXVodPreloadManager {

    private static TXVodPreloadManager instance;

    private Context context;
    private final Map<Integer, TXCacheFetch> tasks = new HashMap<>();
    private int lastTaskId;

    private TXVodPreloadManager() {
    }

    public static synchronized TXVodPreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new TXVodPreloadManager();
        }
        Context app = context.getApplicationContext();
        instance.context = app != null ? app : context;
        return instance;
    }

    /**
     * Fetches the first preloadSizeMB of url (on a background thread) into the global cache
     * folder; the listener hears onComplete or onError on the main thread. preferredResolution
     * picks a rendition of multi-rate sources, which plain URLs don't have. Returns the task id.
     */
    public synchronized int startPreload(String url, float preloadSizeMB, long preferredResolution,
                                         ITXVodPreloadListener listener) {
        int taskId = ++lastTaskId;
        long bytes = Math.max(1, (long) (preloadSizeMB * 1024 * 1024));
        tasks.put(taskId, TXCacheFetch.start(context, url, bytes, null, 0, 0, new TXCacheFetch.Listener() {
            @Override
            public void onDone(long size, long millis) {
                finished(taskId);
                listener.onComplete(taskId, url);
            }

            @Override
            public void onFail(int code, String msg) {
                finished(taskId);
                listener.onError(taskId, url, code, msg);
            }
        }));
        return taskId;
    }

    /** Cancels the task; its listener is not called. */
    public synchronized void stopPreload(int taskId) {
        TXCacheFetch task = tasks.remove(taskId);
        if (task != null) {
            task.cancel();
        }
    }

    private synchronized void finished(int taskId) {
        tasks.remove(taskId);
    }
}
