// Stand-in for Umeng common SDK UMConfigure (no reachable registry serves it): keeps the app key and channel the app initialises with.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    /** Remembers the key and channel (the stand-in has nothing else to start). */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
