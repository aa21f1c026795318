package com.belnolio.webApplication.util;

import com.google.gson.Gson;

import java.io.IOException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Synchronous JSON POSTs outside Retrofit; callers run them off the main thread.
 */
public class OkHttpUtils {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * The body as JSON; returns the answer's text, or null when the call fails.
     */
    public static String post(String url, Object body) {
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(new Gson().toJson(body), JSON))
                .build();
        try (Response response = client.newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            return null;
        }
    }
}
