// Stand-in for Tencent LiteAV TXCloudVideoView (no reachable registry serves it): the FrameLayout a player renders into; nothing is decoded, so it stays a black surface.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private boolean clearLastFrame;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Whether the last frame is wiped when playback stops. */
    public void clearLastFrame(boolean clear) {
        clearLastFrame = clear;
    }

    /** Releases what the view holds. */
    public void onDestroy() {
        removeAllViews();
    }
}
