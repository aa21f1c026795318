/*
 * Holds process-wide network session data in static fields: the login token, the user info and the
 * spm string. Only the token is persisted to SharedPreferences. init must run first, because it
 * opens the preferences that setToken and clear write to and reloads the saved token. The
 * singleton instance only reads and writes these shared statics.
 */
package com.priredex.network.net.bean;

import android.content.Context;
import android.content.SharedPreferences;

public class GlobalNetDataHolder {

    private static final String SP_NAME = "netGlobalData";
    private static final String KEY_TOKEN = "token";

    /**
     * The preferences stay null until init runs, so setToken or clear called earlier would fail on
     * this field.
     */
    private static SharedPreferences sp;

    private static class InstanceHolder{
        private static final GlobalNetDataHolder sInstance = new GlobalNetDataHolder();
    }

    private static String mToken;
    private static IUserInfo mUserInfo;
    private static String mSpmEntity;

    private GlobalNetDataHolder(){

    }

    public static GlobalNetDataHolder getInstance(){
        return InstanceHolder.sInstance;
    }

    public static void init(Context context){
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mToken = sp.getString(KEY_TOKEN, null);
    }

    public String getToken() {
        return mToken;
    }

    /**
     * A null token removes the stored key instead of saving a value, so the next init reads null
     * again.
     */
    public void setToken(String token) {
        mToken = token;
        if (mToken == null){
            sp.edit().remove(KEY_TOKEN).apply();
        } else {
            sp.edit().putString(KEY_TOKEN, mToken).apply();
        }
    }

    /**
     * This resets the token, both in memory and on disk, and the user info, but leaves the spm
     * string as it was.
     */
    public void clear(){
        mToken = null;
        sp.edit().remove(KEY_TOKEN).apply();
        mUserInfo = null;
    }

    public IUserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(IUserInfo userInfo) {
        GlobalNetDataHolder.mUserInfo = userInfo;
    }

    /**
     * The spm parameters an H5 page hands over, given back to the next page as they came.
     */
    public void setSpmEntity(String spmEntity) {
        mSpmEntity = spmEntity;
    }

    public String getAppSpmParam() {
        return mSpmEntity;
    }
}
