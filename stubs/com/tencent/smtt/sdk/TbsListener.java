// Stand-in for Tencent X5 (no reachable registry serves it): X5 core download/install progress; never called here, since no core is downloaded.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int percent);
}
