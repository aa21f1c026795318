// Stand-in for Aliyun SMS auth SmsAuthHelper (no reachable registry serves it): gets credentials through the app's TokenUpdater, then asks the SMS service (the backend stand-in) to text a code to the phone.
package com.nirvana.prd.sms.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SMS service is reached at {@link #SERVICE_URL}; RetrofitUrlManager's global domain sends it
 * to the local backend, which keeps the code for the phone and prints it as the phone's inbox.
 */
public class SmsAuthHelper {

    static final String SERVICE_URL = "https://dypnsapi.example/sms/sendCode";
    private static final String SUCCESS = "600000";
    private static final String TOKEN_FAILED = "600011";
    private static final String NETWORK_FAILED = "600009";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /** The result of a send. */
    public interface OnResultListener {
        void onResult(Ret ret);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appKey;
    private volatile TokenUpdater tokenUpdater;
    private Tokens tokens;

    public SmsAuthHelper(Context context, String appKey) {
        this.appKey = appKey;
    }

    public void setTokenUpdater(TokenUpdater tokenUpdater) {
        this.tokenUpdater = tokenUpdater;
    }

    /** Sends a code to the phone on a worker thread; the listener hears the outcome on the main thread. */
    public void sendVerifyCode(int countryCode, String phoneNumber, OnResultListener listener, long timeoutMillis) {
        new Thread(() -> {
            Ret ret = send(phoneNumber, timeoutMillis);
            main.post(() -> listener.onResult(ret));
        }, "sms-auth").start();
    }

    private Ret send(String phoneNumber, long timeoutMillis) {
        Tokens current = currentTokens();
        if (current == null || current.getBizToken() == null) {
            return new Ret(TOKEN_FAILED, "获取认证凭证失败", null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("phoneNumber", phoneNumber);
        body.addProperty("bizToken", current.getBizToken());
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder().url(SERVICE_URL).post(RequestBody.create(body.toString(), JSON)).build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!answer.get("success").getAsBoolean()) {
                synchronized (this) {
                    tokens = null; // a refused token is not used again
                }
                return new Ret(text(answer, "errCode"), text(answer, "errMsg"), null);
            }
            return new Ret(SUCCESS, "发送成功", text(answer.getAsJsonObject("data"), "smsVerifyToken"));
        } catch (Exception e) {
            return new Ret(NETWORK_FAILED, "网络异常：" + e.getMessage(), null);
        }
    }

    /** The credentials in hand, asking the app for new ones when there are none or they have expired. */
    private synchronized Tokens currentTokens() {
        if (tokens == null || tokens.getExpiredTimeMills() <= System.currentTimeMillis()) {
            TokenUpdater updater = tokenUpdater;
            tokens = updater == null ? null : updater.updateToken();
        }
        return tokens;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
