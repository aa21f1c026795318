/*
 * Starts the Tencent X5 (TBS) web core. It allows the core to download on mobile data, registers a
 * listener that only logs download and install progress, and begins initialisation. It then sets
 * the static flag that isIsInit reports.
 */
package com.belnolio.webview;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

public class WebViewCoreBuilder {
    private static final String TAG = "WebViewCoreBuilder";
    private static boolean isInit = false;

    public static void initWebCore(Context context) {
        /* 设置允许移动网络下进行内核下载 */
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onDownloadFinish(int i) {
                //tbs 内核下载完成回调
                Log.i(TAG, "onDownloadFinish: " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                //tbs 内核安装完成回调
                Log.i(TAG, "onInstallFinish: " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                //tbs 内核下载进度回调
                Log.i(TAG, "Core Downloading: " + i);
            }
        });

        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean isX) {
                // isX tells whether the X5 core loaded; when it is false, pages fall back to the
                // system WebView.
                Log.i(TAG, "isX5: " + isX);
            }
        });
        // The flag is set as soon as the init call returns, not from the callbacks, so true does
        // not mean the core is ready.
        isInit = true;
    }

    public static boolean isIsInit() {
        return isInit;
    }
}
