package com.belnolio.comon.util;

import android.app.Activity;
import android.content.Context;

import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.event.EventCode;
import com.belnolio.comon.event.EventMassage;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMVideo;

import java.util.Map;

/**
 * 友盟登录与分享. Without a listener, a third-party login's profile is posted on the EventBus:
 * code 4 for QQ, 5 for WeChat.
 */
public class ShareUtils {

    public interface ShareCallBack {
        void onResult();

        void onError(Throwable throwable);

        void onCancel();
    }

    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static void LoginThird(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener != null ? listener : new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                EventMassage.sendEvent(new EventBusBean<>(media == SHARE_MEDIA.QQ ? EventCode.QQ_LOGIN_EXPIRED : EventCode.WX_LOGIN_EXPIRED, data));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                ToastUtil.toast("授权失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                ToastUtil.toast("授权已取消");
            }
        });
    }

    public static void shareVideo(Activity activity, SHARE_MEDIA platform, UMVideo video, ShareCallBack callBack) {
        new ShareAction(activity).setPlatform(platform).withMedia(video).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                callBack.onResult();
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                callBack.onError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                callBack.onCancel();
            }
        }).share();
    }
}
