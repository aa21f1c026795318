// Stand-in for Umeng share UMShareAPI (no reachable registry serves it): sign-in through QQ/WeChat answered from a profile a test sets, else the platform's "not installed" error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * No platform app exists here, so a platform counts as installed and signed in only when
 * {@link #setProfileForTest} gave it a profile (keys as the app reads them: unionid, openid, uid,
 * name, iconurl, gender, city, province, country…). Answers arrive on the main thread.
 */
public final class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> PROFILES = new ConcurrentHashMap<>();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test/start-up setting: the signed-in profile of this platform's app; null removes it (= not installed). */
    public static void setProfileForTest(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) {
            PROFILES.remove(platform);
        } else {
            PROFILES.put(platform, new HashMap<>(profile));
        }
    }

    /** Authorises and answers with the user's profile (onStart at once, the rest on the main thread). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Throwable error = check(platform);
        Map<String, String> profile = PROFILES.get(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, error);
            } else {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(profile));
            }
        });
    }

    /** Results come back from platform apps; this stand-in answers without leaving the app, so there is nothing to pass on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The error a share or sign-in on this platform meets now, or null when it can go ahead. */
    static Throwable check(SHARE_MEDIA platform) {
        if (!PROFILES.containsKey(platform)) {
            return new Throwable("错误码：2008 错误信息：没有安装应用 " + platform);
        }
        return null;
    }
}
