/*
 * Adds nothing to SeekBar: its three constructors pass straight through, so it can be built in
 * code or inflated from layout XML, with or without a default style attribute.
 */
package com.tencent.liteav.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 播放进度条。与竖屏进度条共用布局 id，那边按 SeekBar 取用，所以它就是一个 SeekBar。
 */
public class PointSeekBar extends SeekBar {

    public PointSeekBar(Context context) {
        super(context);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
