// Stand-in for Umeng share PlatformConfig (no reachable registry serves it): keeps the app ids the app registers per platform.
package com.umeng.socialize;

public final class PlatformConfig {

    private static String weixinAppId;
    private static String qqAppId;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
    }
}
