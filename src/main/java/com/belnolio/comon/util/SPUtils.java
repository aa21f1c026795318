/*
 * Reads and writes named private SharedPreferences files through one shared instance. Writes use
 * apply, so they return before the data reaches disk. savaObject turns an object into bytes and
 * stores them as NO_WRAP Base64 text through setStringValue, and getObject reverses both steps.
 */
package com.belnolio.comon.util;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences by file name; objects are stored Java-serialised, as Base64 text.
 */
public class SPUtils {

    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public boolean getBooleanValue(Context context, String sp, String key) {
        // A missing key reads as false.
        return context.getSharedPreferences(sp, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public void setBooleanValue(Context context, String sp, String key, boolean value) {
        context.getSharedPreferences(sp, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public String getStringValue(Context context, String sp, String key, String def) {
        return context.getSharedPreferences(sp, Context.MODE_PRIVATE).getString(key, def);
    }

    public void setStringValue(Context context, String sp, String key, String value) {
        context.getSharedPreferences(sp, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * value must be Serializable, along with everything it refers to. Otherwise the failure is
     * logged, nothing is written, and any earlier value stays in place.
     */
    public void savaObject(Context context, String sp, String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The object stream is closed before toByteArray, so its buffered bytes are flushed
            // into bytes first.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            setStringValue(context, sp, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            LogUtil.e("SPUtils", e.toString());
        }
    }

    /**
     * Null when nothing is stored under the key or it can't be read back.
     */
    public Object getObject(Context context, String sp, String key) {
        String text = getStringValue(context, sp, key, null);
        if (text == null) {
            return null;
        }
        // Decodes with the same Base64 flag savaObject used. The stored class must still be
        // loadable and compatible, or readObject fails and null is returned.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e("SPUtils", e.toString());
            return null;
        }
    }
}
