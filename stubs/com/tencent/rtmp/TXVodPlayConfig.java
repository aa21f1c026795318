// Stand-in for Tencent LiteAV TXVodPlayConfig (no reachable registry serves it): one player's network timeout and cache folder.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    int timeoutSec;
    String cacheFolderPath;
    int maxCacheItems;

    public void setTimeout(int seconds) {
        timeoutSec = seconds;
    }

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        maxCacheItems = count;
    }
}
