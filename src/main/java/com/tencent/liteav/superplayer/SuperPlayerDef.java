/*
 * Groups player definitions such as Orientation; the private constructor blocks outside
 * instantiation.
 */
package com.tencent.liteav.superplayer;

/**
 * 播放器相关的定义
 */
public class SuperPlayerDef {

    private SuperPlayerDef() {
    }

    /**
     * 屏幕方向
     */
    public enum Orientation {
        LANDSCAPE,  // 横屏
        PORTRAIT    // 竖屏
    }
}
