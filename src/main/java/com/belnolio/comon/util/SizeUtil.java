package com.belnolio.comon.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes in pixels.
 */
public class SizeUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        return getScreenH(context);
    }
}
