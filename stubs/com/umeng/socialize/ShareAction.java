// Stand-in for Umeng share ShareAction (no reachable registry serves it): a share reported through UMShareListener; it succeeds only for a platform UMShareAPI has a test profile for.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMVideo;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMVideo video;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        this.video = video;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Reports start at once and the result on the main thread: onResult, or onError when the platform's app is missing. */
    public void share() {
        SHARE_MEDIA target = platform;
        UMShareListener callback = listener;
        if (callback == null) {
            return;
        }
        callback.onStart(target);
        Throwable error = UMShareAPI.check(target);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onError(target, error);
            } else {
                callback.onResult(target);
            }
        });
    }
}
