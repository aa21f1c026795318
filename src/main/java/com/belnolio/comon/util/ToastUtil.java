package com.belnolio.comon.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts by level; callable from any thread.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void info(String msg, int duration) {
        MAIN.post(() -> Toast.makeText(AppUtil.getApplicationContext(), msg, duration).show());
    }

    public static void info(String msg) {
        info(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(String msg) {
        info(msg);
    }

    public static void toast(int resId) {
        info(AppUtil.getApplicationContext().getString(resId));
    }

    public static void error(String msg) {
        info(msg);
    }

    public static void success(String msg) {
        info(msg);
    }

    public static void warning(String msg) {
        info(msg);
    }

    public static void warning(int resId) {
        toast(resId);
    }
}
