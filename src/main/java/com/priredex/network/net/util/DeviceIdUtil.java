/*
 * Supplies a device identifier that stays stable across calls, plus the network operator name and
 * the application context from AppUtil. The identifier is cached in its own preferences file after
 * the first lookup.
 */
package com.priredex.network.net.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.belnolio.comon.util.AppUtil;

import java.util.UUID;

public class DeviceIdUtil {

    private static final String SP_KEY_ANDROID_ID = "sp_key_android_id";

    private static final String SP_NAME = "device_id";

    private static SharedPreferences mSp;

    /**
     * The preferences are opened lazily. A cached non-empty id is returned as it is. Otherwise
     * ANDROID_ID is read, a random UUID is used if that is empty, and the result is saved so later
     * calls return the same value.
     */
    public static String getDeviceId() {
        if (mSp == null) {
            mSp = AppUtil.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        String id = mSp.getString(SP_KEY_ANDROID_ID,"");
        if (!TextUtils.isEmpty(id)) {
            Log.d("lwj", "getDeviceId = " + id);
            return id;
        }

        id = Settings.Secure.getString(AppUtil.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }
        mSp.edit().putString(SP_KEY_ANDROID_ID,id).apply();

        Log.d("lwj", "getDeviceId = " + id);
        return id;
    }

    public static String getNetWorkOperatorName() {
        TelephonyManager tm = (TelephonyManager) AppUtil.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        // This returns an empty string when the telephony service is unavailable rather than null.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static Context getApplicationContext() {
        return AppUtil.getApplicationContext();
    }
}
