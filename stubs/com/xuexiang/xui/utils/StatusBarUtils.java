// Stand-in for XUI StatusBarUtils (no reachable registry serves XUI): the members this app calls, done through the platform Window.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /** Lays the content out under a transparent status bar. */
    public static void translucent(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status bar icons, for a light status bar background. */
    public static boolean setStatusBarLightMode(Activity activity) {
        return setLightIcons(activity, false);
    }

    /** Light status bar icons, for a dark status bar background. */
    public static boolean setStatusBarDarkMode(Activity activity) {
        return setLightIcons(activity, true);
    }

    /** Hides the status bar. */
    public static void fullScreen(Activity activity) {
        if (activity == null) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Colours the status bar; {@code isDark} means a dark bar, so its icons are drawn light. */
    public static void initStatusBarStyle(Activity activity, boolean isDark, int color) {
        if (activity == null) return;
        translucent(activity);
        activity.getWindow().setStatusBarColor(color);
        setLightIcons(activity, isDark);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) return 0;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static boolean setLightIcons(Activity activity, boolean lightIcons) {
        if (activity == null) return false;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightIcons) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
