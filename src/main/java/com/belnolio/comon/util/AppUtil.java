/*
 * Keeps the Application in a static field, and during init computes the MD5 of the app's first
 * signing certificate as lowercase hex. The certificate comes from PackageManager with
 * GET_SIGNATURES and is hashed with MessageDigest, then each digest byte becomes two hex
 * characters. Any failure along the way leaves SIGNATURE_MD5 as an empty string. init must run
 * before getApp or getApplicationContext return anything useful.
 */
package com.belnolio.comon.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtil {
    private static Application mApplication;
    /**
     * Filled by init with 32 hex characters for the 16-byte MD5 digest, or an empty string on
     * failure.
     */
    public static String SIGNATURE_MD5;

    public static void init(Application application) {
        mApplication = application;
        SIGNATURE_MD5 = getSignatureMd5(application);
    }

    public static Application getApp() {
        return mApplication;
    }

    public static Context getApplicationContext() {
        return mApplication.getApplicationContext();
    }

    //获取屏幕中心点
    public static Point getScreenCenter() {
        if (mApplication != null) {
            Resources resources = mApplication.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // Uses integer division, so a 1081x2340 screen gives (540, 1170); before init it
            // returns null.
            return new Point(metrics.widthPixels / 2, metrics.heightPixels / 2);
        }
        return null;
    }

    private static String getSignatureMd5(Context context) {
        Signature[] signatures = getRawSignature(context, context.getPackageName());
        try {
            // When getRawSignature returns null, indexing it throws, and the catch below turns
            // that into an empty string.
            byte[] cert = signatures[0].toByteArray();
            return getSignValidString(cert);
        } catch (Exception e) {
            Log.e("AppUtil", Log.getStackTraceString(e));
            return "";
        }
    }

    private static String getSignValidString(byte[] paramArrayOfByte) throws NoSuchAlgorithmException {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(paramArrayOfByte);
        byte[] arrayOfByte = localMessageDigest.digest();
        return toHexString(arrayOfByte);
    }

    private static String toHexString(byte[] keyData) {
        if (keyData == null) {
            return null;
        }
        int expectedStringLen = keyData.length * 2;
        StringBuilder sb = new StringBuilder(expectedStringLen);
        for (int i = 0; i < keyData.length; ++i) {
            // Masking with 0xff maps a negative byte into 0 to 255, so -1 prints as "ff". Values
            // below 16 print as one digit, such as 0x0a as "a", so a leading zero is added.
            String hexByteString = Integer.toString(keyData[i] & 0xff, 16);
            if (hexByteString.length() == 1) {
                hexByteString = "0" + hexByteString;
            }
            sb.append(hexByteString);
        }
        return sb.toString();
    }

    private static Signature[] getRawSignature(Context context, String packageName) {
        Signature[] signature = null;
        // A null or empty name returns null without asking PackageManager.
        if ((packageName == null) || (packageName.length() == 0)) {
            return signature;
        }
        PackageManager localPackageManager = context.getPackageManager();
        PackageInfo localPackageInfo;
        try {
            localPackageInfo = localPackageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (localPackageInfo == null) {
                return signature;
            }
        } catch (PackageManager.NameNotFoundException localNameNotFoundException1) {
            return signature;
        }
        signature = localPackageInfo.signatures;
        return signature;
    }

    /**
     * 字符集转换 unicode
     *
     * @param gbString 待转换的字符串
     */
    @SuppressWarnings("unused")
    public static String stringToUnicode(String gbString) {
        StringBuilder utfString = new StringBuilder();
        for (int i = 0; i < gbString.length(); i++) {
            char letter = gbString.charAt(i);
            utfString.append("\\u").append(Integer.toHexString(letter));
        }
        return utfString.toString();
    }

}
