/*
 * Wraps a phone-number authentication SDK in a lazily created singleton that first checks whether
 * the device supports one-tap login, then opens the authorization page to get a token. init
 * creates the helper once, with an environment-check listener, and runs the check again on every
 * call. The check's outcome goes to every registered EnvCallBack, and on success a number prefetch
 * is also started. showLogin must run after init, because it uses the helper and UI config that
 * init builds. It installs a click listener and a token listener, then requests the token,
 * reporting through the single LoginCallBack that clear resets.
 */
package com.belnolio.comon.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.belnolio.common.R;
import com.belnolio.comon.login.BaseUIConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginUtil {
    private static final String TAG = OneKeyLoginUtil.class.getSimpleName();
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private boolean sdkAvailable = true;
    private TokenResultListener mCheckListener;//检测终端环境
    private BaseUIConfig mUIConfig;
    /**
     * Filled by init and addEnvCallBack; duplicates are not checked, so a callback added twice is
     * notified twice.
     */
    private List<EnvCallBack> mEnvCallBackList = new ArrayList<>();
    private LoginCallBack mLoginCallBack;
    private TokenResultListener mTokenResultListener;//拉起授权页
    /**
     * Holds the "isChecked" flag from the latest click payload with code 700002 or 700003; false
     * until such a click arrives.
     */
    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    private OneKeyLoginUtil() {
    }

    public static OneKeyLoginUtil getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final OneKeyLoginUtil sInstance = new OneKeyLoginUtil();
    }

    /**
     * 初始化
     */
    public void init(Activity activity, EnvCallBack envCallBack) {
        // Added before the null check so that each caller is notified, even when the helper
        // already exists from an earlier init.
        addEnvCallBack(envCallBack);
        // Helper, check listener and UI config are built only on the first init; later calls keep
        // using the Activity passed that first time.
        if (null == mPhoneNumberAuthHelper) {
            // 环境检测的TokenListener回调接口
            mCheckListener = new TokenResultListener() {
                @Override
                public void onTokenSuccess(String s) {
                    try {
                        Log.i(TAG, "checkEnvAvailable：" + s);
                        TokenRet tokenRet = TokenRet.fromJson(s);
                        // A success callback with any other code notifies no listener.
                        if ("600024".equals(tokenRet.getCode())) {
                            // 终端支持认证
                            accelerateLoginPage(5000);
                            for (EnvCallBack envCallBack : mEnvCallBackList) {
                                envCallBack.onEvnSuccess();
                            }
                        }
                    } catch (Exception e) {
                        // A response that cannot be parsed is reported to listeners as an
                        // environment failure.
                        e.printStackTrace();
                        Log.e(TAG, "checkEnvAvailable：" + e.getMessage());
                        for (EnvCallBack envCallBack : mEnvCallBackList) {
                            envCallBack.onEvnFail();
                        }
                    }
                }

                @Override
                public void onTokenFailed(String s) {
                    sdkAvailable = false;
                    Log.e(TAG, "checkEnvAvailable：" + s);
                    for (EnvCallBack envCallBack : mEnvCallBackList) {
                        envCallBack.onEvnFail();
                    }

                }
            };

            mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity, mCheckListener);
            mUIConfig = BaseUIConfig.init(0, activity, mPhoneNumberAuthHelper);
            //设置日志调试模式(获取日志)
            mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
            //设置秘钥
            mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        }
        // 检测当前终端是否支持一键登录
        checkEnvAvailable();
    }


    /**
     * 检测当前终端是否支持一键登录
     */

    public void checkEnvAvailable() {
        // Requires init to have run, since the helper is null before it; the result comes back
        // asynchronously through mCheckListener.
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }

    /**
     * 加速授权页的拉起速度
     *
     * @param timeout 预取号超时时间，单位ms
     */
    private void accelerateLoginPage(int timeout) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e(TAG, "预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String errorMsg) {
                Log.e(TAG, "预取号失败：" + ", " + errorMsg);
            }
        });
    }

    /**
     * Requires init first; each call replaces the previous LoginCallBack and both SDK listeners.
     */
    public void showLogin(Activity activity, int timeout, LoginCallBack loginCallBack) {
        this.mLoginCallBack = loginCallBack;
        //拉起授权页
        //设置UI
        mUIConfig.configAuthPage();
        //设置点击监听
        mPhoneNumberAuthHelper.setUIClickListener((code, context, jsonObj) -> {
            // json stays null when the payload is empty, and becomes an empty object when the
            // payload is not valid JSON, so optBoolean then returns false.
            JSONObject json = null;
            try {
                if (!TextUtils.isEmpty(jsonObj)) {
                    json = new JSONObject(jsonObj);
                }
            } catch (JSONException e) {
                json = new JSONObject();
            }
            switch (code) {
                case "700001":
                    Log.e(TAG, "点击了授权页默认切换其他登录方式");
                    mPhoneNumberAuthHelper.quitLoginPage();
                    ActivityUtil.startLoginActivity(activity);
                    break;
                case "700002":
                    // There is no break here, so code 700002 falls through into 700003 and
                    // isChecked is updated for both.
                    if (!json.optBoolean("isChecked")) {
                        ToastUtil.warning(R.string.custom_toast);
                    }
                case "700003":
                    isChecked = json.optBoolean("isChecked");
                    break;
                case "700000":
                    Log.e(TAG, "点击了授权页默认返回按钮");
                    // Reports cancellation before closing the page; the failure listener below
                    // skips onFail for this same code.
                    mLoginCallBack.onCancel();
                    mPhoneNumberAuthHelper.quitLoginPage();
                    break;
                default:
                    break;
            }
        });
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // This code is only logged; the token arrives in a later callback with code
                    // 600000.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功");
                        String token = tokenRet.getToken();
                        getResultWithToken(activity, token);
                        // Detaching the listener after the first token stops later SDK events from
                        // reaching this flow.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    // Any exception here, including one thrown from the caller's onSuccess via
                    // getResultWithToken, is turned into onFail plus the fallback login screen.
                    e.printStackTrace();
                    mLoginCallBack.onFail();
                    mPhoneNumberAuthHelper.quitLoginPage();
                    ActivityUtil.startLoginActivity(activity);
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "获取token失败：" + s);
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // For code 700000 (the back-button code in the click handler) onFail and the
                    // fallback screen are skipped, because onCancel was already sent.
                    if (!"700000".equals(tokenRet.getCode())) {
                        mLoginCallBack.onFail();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        ActivityUtil.startLoginActivity(activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs on every failure path, so the page may be quit a second time after the
                // branch above.
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(activity, timeout);


    }

    /**
     * Only valid while a showLogin flow is active, since mLoginCallBack must be set; the context
     * argument is not used.
     */
    public void getResultWithToken(Context context, String token) {
        mLoginCallBack.onSuccess(token);
        mPhoneNumberAuthHelper.quitLoginPage();
    }

    public PhoneNumberAuthHelper getmPhoneNumberAuthHelper() {
        return mPhoneNumberAuthHelper;
    }


    public void addEnvCallBack(EnvCallBack envCallBack) {
        mEnvCallBackList.add(envCallBack);
    }

    /**
     * A null argument is ignored; remove drops only the first matching entry.
     */
    public void removeEnvCallBack(EnvCallBack envCallBack) {
        if (null != envCallBack) {
            mEnvCallBackList.remove(envCallBack);
        }

    }

    /**
     * The helper is kept, so a later init skips setup but still registers its callback and re-runs
     * the check.
     */
    public void clear() {
        mEnvCallBackList.clear();
        mLoginCallBack = null;
    }

    public interface EnvCallBack {
        void onEvnSuccess();

        void onEvnFail();
    }

    public interface LoginCallBack {
        void onSuccess(String userToken);

        void onFail();

        void onCancel();
    }
}
