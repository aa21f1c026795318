// Stand-in for Tencent LiteAV TXCLog (no reachable registry serves it): the player SDK's log, printed to logcat only while the console is enabled.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {

    private static volatile boolean consoleEnabled = true;

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (consoleEnabled) {
            Log.d(tag, msg);
        }
    }
}
