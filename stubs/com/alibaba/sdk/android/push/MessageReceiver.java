// Stand-in for Alibaba Cloud Push MessageReceiver (no reachable registry serves it): the app-side receiver base that turns push broadcasts into callbacks.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The app subclasses this and declares it in the manifest with intent-filter actions
 * {@link #ACTION_RECEIVE} and {@link #ACTION_NOTIFICATION_OPENED}. The push stand-in
 * (PushServiceFactory.deliverForTest / deliverMessageForTest) sends those broadcasts to the app's
 * package; each one arrives here on the main thread.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    /** A notification or a pass-through message arrived. */
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    /** The user tapped a notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";

    /** Intent extras the push stand-in fills in. */
    public static final String EXTRA_TYPE = "push_type";
    public static final String EXTRA_TITLE = "push_title";
    public static final String EXTRA_SUMMARY = "push_summary";
    /** A HashMap<String,String> for a received notification, its JSON text for an opened one. */
    public static final String EXTRA_EXTRAS = "push_extras";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_MESSAGE = "message";

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, title, summary, intent.getStringExtra(EXTRA_EXTRAS));
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            if (TYPE_MESSAGE.equals(intent.getStringExtra(EXTRA_TYPE))) {
                onMessage(context, new CPushMessage(title, summary));
            } else {
                Map<String, String> extras = (Map<String, String>) intent.getSerializableExtra(EXTRA_EXTRAS);
                onNotification(context, title, summary, extras == null ? new HashMap<>() : extras);
            }
        }
    }

    /** A notification arrived (it is also shown in the status bar). */
    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    /** A pass-through message arrived (nothing is shown). */
    protected abstract void onMessage(Context context, CPushMessage message);

    /** The user tapped a notification; extraMap is the extras as JSON text. */
    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);
}
