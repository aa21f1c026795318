// Stand-in for Aliyun short-video SDK AlivcSdkCore (no reachable registry serves it): SDK registration and log settings.
package com.aliyun.svideosdk;

import android.content.Context;

public final class AlivcSdkCore {

    public enum AlivcLogLevel {
        AlivcLogClose
    }

    public enum AlivcDebugLoggerLevel {
        AlivcDLClose
    }

    private static AlivcLogLevel logLevel;
    private static AlivcDebugLoggerLevel debugLoggerLevel;
    private static String logPath;

    private AlivcSdkCore() {
    }

    /** There is no licence to check here, so registration always succeeds. */
    public static boolean register(Context context) {
        return true;
    }

    public static void setLogLevel(AlivcLogLevel level) {
        logLevel = level;
    }

    public static void setDebugLoggerLevel(AlivcDebugLoggerLevel level) {
        debugLoggerLevel = level;
    }

    public static void setLogPath(String path) {
        logPath = path;
    }
}
