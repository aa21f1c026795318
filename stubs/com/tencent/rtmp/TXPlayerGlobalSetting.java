// Stand-in for Tencent LiteAV TXPlayerGlobalSetting (no reachable registry serves it): where players and preloads cache fetched video bytes, and how much.
package com.tencent.rtmp;

public class TXPlayerGlobalSetting {

    static volatile String cacheFolderPath;
    /** In MB; 0 = no cap. */
    static volatile int maxCacheSizeMB;

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public static void setMaxCacheSize(int sizeMB) {
        maxCacheSizeMB = sizeMB;
    }
}
