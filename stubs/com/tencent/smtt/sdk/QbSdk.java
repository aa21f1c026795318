// Stand-in for Tencent X5 QbSdk (no reachable registry serves it): no X5 core is loaded; init reports that the platform WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    private static boolean downloadWithoutWifi;
    private static TbsListener tbsListener;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void setDownloadWithoutWifi(boolean allow) {
        downloadWithoutWifi = allow;
    }

    /** Kept for core downloads; none happens here, so the listener is not called. */
    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    /** Reports on the main thread that the core is ready and that the views are the platform's, not X5's. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    /** 0: no X5 core is installed. */
    public static int getTbsVersion(Context context) {
        return 0;
    }
}
