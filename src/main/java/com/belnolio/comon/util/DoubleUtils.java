/*
 * Reports whether a click comes within 600 ms of the last accepted click, timed with
 * elapsedRealtime, so rapid repeat taps can be ignored.
 */
package com.belnolio.comon.util;

import android.os.SystemClock;

/**
 * 工具，用来获取连续点击（双击问题）
 * <p>
 */
public class DoubleUtils {

    private static final long TIME = 600;
    private static long lastClickTime = 0;

    /**
     * 判断是否在短时间内多次/连续点击
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < TIME) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }
}
