// Stand-in for carrier one-key login PhoneNumberAuthHelper (no reachable registry serves it): the SIM's number comes from a test setting, and its login token from the backend stand-in.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * No carrier gateway exists here. One-key login is available only when
 * {@link #setSimNumberForTest} gave the SIM a number; the login token for it is issued by the
 * carrier service at {@link #TOKEN_URL} (RetrofitUrlManager's global domain sends it to the local
 * backend, which remembers which number the token stands for). No authorisation page is shown:
 * getLoginToken answers straight away. All answers arrive on the main thread as TokenRet JSON.
 */
public final class PhoneNumberAuthHelper {

    static final String TOKEN_URL = "https://dypnsapi.example/carrier/issueToken";
    private static final String CODE_TOKEN = "600000";
    private static final String CODE_NO_SIM = "600007";
    private static final String CODE_TOKEN_FAILED = "600011";
    private static final String CODE_BAD_SECRET = "600017";
    private static final String CODE_ENV_OK = "600024";
    private static final String VENDOR = "CMCC";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static volatile String simNumber;
    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private final Map<String, AuthRegisterViewConfig> registeredViews = new HashMap<>();
    private volatile TokenResultListener listener;
    private String sdkSecret;
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener clickListener;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper; the listener given replaces the previous one. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** Test/start-up setting: the phone number of the SIM in this device; null = no usable SIM. */
    public static void setSimNumberForTest(String phoneNumber) {
        simNumber = phoneNumber;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
        sdkSecret = secret;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        registeredViews.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        registeredViews.clear();
    }

    /** The app adds no XML-layout views, so there are none to remove. */
    public void removeAuthRegisterXmlConfig() {
    }

    /** Answers 600024 when one-key login can be used here, else the reason it can't. */
    public void checkEnvAvailable(int type) {
        String problem = problem();
        if (problem == null) {
            answer(true, CODE_ENV_OK, "终端支持认证", null);
        } else {
            answer(false, problem, message(problem), null);
        }
    }

    /** Pre-fetches the number so the page opens faster. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        String problem = problem();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (problem == null) {
                preLoginListener.onTokenSuccess(VENDOR);
            } else {
                preLoginListener.onTokenFailed(VENDOR, message(problem));
            }
        });
    }

    /** Gets a login token for the SIM's number from the carrier service (on a worker thread) and answers 600000 with it. */
    public void getLoginToken(Context context, int timeout) {
        String problem = problem();
        if (problem != null) {
            answer(false, problem, message(problem), null);
            return;
        }
        String phone = simNumber;
        new Thread(() -> {
            String token = issueToken(phone);
            if (token == null) {
                answer(false, CODE_TOKEN_FAILED, message(CODE_TOKEN_FAILED), null);
            } else {
                answer(true, CODE_TOKEN, "获取token成功", token);
            }
        }, "carrier-auth").start();
    }

    /** No page is shown, so there is no loading indicator to hide. */
    public void hideLoginLoading() {
    }

    /** No page is shown, so there is none to close. */
    public void quitLoginPage() {
    }

    /** Why one-key login can't be used now, as a result code, or null when it can. */
    private String problem() {
        if (sdkSecret == null || sdkSecret.isEmpty()) {
            return CODE_BAD_SECRET;
        }
        return simNumber == null ? CODE_NO_SIM : null;
    }

    private static String message(String code) {
        switch (code) {
            case CODE_NO_SIM:
                return "未检测到sim卡";
            case CODE_BAD_SECRET:
                return "AppID、Appkey解析失败";
            default:
                return "获取token失败";
        }
    }

    /** The token the carrier service issues for this number, or null when it can't be had. */
    private static String issueToken(String phone) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        Request request = new Request.Builder().url(TOKEN_URL).post(RequestBody.create(body.toString(), JSON)).build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return answer.get("success").getAsBoolean() ? answer.get("data").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Hands the answer as TokenRet JSON to the listener set at that moment, on the main thread. */
    private void answer(boolean success, String code, String msg, String token) {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", code);
        ret.addProperty("msg", msg);
        ret.addProperty("vendorName", VENDOR);
        if (token != null) {
            ret.addProperty("token", token);
        }
        String json = ret.toString();
        if (reporter.isLoggerEnabled()) {
            Log.d("PhoneNumberAuthHelper", code + " " + msg);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener current = listener;
            if (current == null) {
                return;
            }
            if (success) {
                current.onTokenSuccess(json);
            } else {
                current.onTokenFailed(json);
            }
        });
    }
}
