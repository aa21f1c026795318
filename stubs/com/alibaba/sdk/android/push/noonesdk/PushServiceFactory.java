// Stand-in for Alibaba Cloud Push PushServiceFactory (no reachable registry serves it): registration, account binding, and test delivery of pushes to the app's MessageReceiver.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.MessageReceiver;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * No push server exists here: a test or the start command hands a push to this device with
 * {@link #deliverForTest} (a notification: shown in the status bar, tapping it reports it opened)
 * or {@link #deliverMessageForTest} (a pass-through message). Both are broadcasts to the app's own
 * package, received by its MessageReceiver subclass declared in the manifest.
 */
public final class PushServiceFactory {

    private static final String CHANNEL_ID = "push";
    private static final Service SERVICE = new Service();
    private static int nextNotificationId = 1;

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** The account last bound with bindAccount, or null. */
    public static String getBoundAccountForTest() {
        return SERVICE.account;
    }

    /** A notification pushed to this device: shown in the status bar and reported to the receiver's onNotification. */
    public static void deliverForTest(Context context, String title, String summary, Map<String, String> extras) {
        Context app = registeredContext(context);
        Map<String, String> extraMap = extras == null ? new HashMap<>() : new HashMap<>(extras);
        int id = nextNotificationId++;

        Intent opened = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TYPE, MessageReceiver.TYPE_NOTIFICATION)
                .putExtra(MessageReceiver.EXTRA_TITLE, title)
                .putExtra(MessageReceiver.EXTRA_SUMMARY, summary)
                .putExtra(MessageReceiver.EXTRA_EXTRAS, new JSONObject(extraMap).toString());
        PendingIntent tap = PendingIntent.getBroadcast(app, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(app, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(app);
        }
        int icon = app.getApplicationInfo().icon;
        manager.notify(id, builder
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(summary)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());

        app.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TYPE, MessageReceiver.TYPE_NOTIFICATION)
                .putExtra(MessageReceiver.EXTRA_TITLE, title)
                .putExtra(MessageReceiver.EXTRA_SUMMARY, summary)
                .putExtra(MessageReceiver.EXTRA_EXTRAS, new HashMap<>(extraMap)));
    }

    /** A pass-through message pushed to this device: reported to the receiver's onMessage only. */
    public static void deliverMessageForTest(Context context, String title, String content) {
        Context app = registeredContext(context);
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TYPE, MessageReceiver.TYPE_MESSAGE)
                .putExtra(MessageReceiver.EXTRA_TITLE, title)
                .putExtra(MessageReceiver.EXTRA_SUMMARY, content));
    }

    /** Pushes only reach a registered device. */
    private static Context registeredContext(Context context) {
        if (SERVICE.deviceId == null) {
            throw new IllegalStateException("push service not registered: call register first");
        }
        return context.getApplicationContext();
    }

    private static final class Service implements CloudPushService {
        volatile Context context;
        volatile String deviceId;
        volatile String account;

        /** The device id is made once per install and kept in the app's preferences. */
        @Override
        public void register(Context context, CommonCallback callback) {
            if (this.context == null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onFailed("10001", "PushServiceFactory.init was not called"));
                return;
            }
            SharedPreferences prefs = this.context.getSharedPreferences("alibaba_push", Context.MODE_PRIVATE);
            String id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
            deviceId = id;
            String registered = id;
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(registered));
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(account));
            }
        }
    }
}
