/*
 * Receives callbacks from the push SDK's MessageReceiver and forwards notifications as events
 * through EventMassage. The arrived and opened callbacks both build a NotificationDesc with
 * toDesc. They differ only in the event code and in how their extras arrive: an arrival gets a
 * ready map, while an open gets a JSON string. Other messages are only logged and post no event.
 */
package com.belnolio.webApplication.application;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.event.EventCode;
import com.belnolio.comon.event.EventMassage;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.webApplication.net.bean.NotificationDesc;
import com.belnolio.webApplication.net.bean.NotificationDescMap;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 推送接收: a notification that arrives while the app runs becomes an in-app notice (code 7); a
 * tapped notification opens its target (code 6). The extras carry the target as JSON under
 * "extMapStr".
 */
public class PushMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        EventMassage.sendEvent(new EventBusBean<>(EventCode.PUSH_NOTICE_EXPIRED, toDesc(title, summary, extraMap)));
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // An opened notification hands its extras over as one JSON string, so it is parsed into a
        // string map first. The anonymous TypeToken keeps the Map<String, String> type for Gson.
        Map<String, String> extras = JsonUtil.fromJson(extraMap, new TypeToken<Map<String, String>>() {
        }.getType());
        EventMassage.sendEvent(new EventBusBean<>(EventCode.PUSH_ACTIVITY_EXPIRED, toDesc(title, summary, extras)));
    }

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        LogUtil.i("push", "message " + message.getTitle());
    }

    private static NotificationDesc toDesc(String title, String summary, Map<String, String> extras) {
        NotificationDesc desc = new NotificationDesc();
        desc.setTitle(title);
        desc.setContent(summary);
        // A null map or a missing "extMapStr" entry leaves the ext map unset. Otherwise that one
        // entry, itself a JSON object, is parsed into a NotificationDescMap.
        if (extras != null && extras.get("extMapStr") != null) {
            desc.setExtMapStr(JsonUtil.fromJson(extras.get("extMapStr"), NotificationDescMap.class));
        }
        return desc;
    }
}
