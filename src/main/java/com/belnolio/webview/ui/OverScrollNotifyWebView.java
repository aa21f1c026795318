package com.belnolio.webview.ui;

import android.content.Context;

import com.belnolio.webview.bridge.DWebView;

/**
 * The bridged WebView the H5 pages load in.
 */
public class OverScrollNotifyWebView extends DWebView {

    public OverScrollNotifyWebView(Context context) {
        super(context);
    }
}
