/*
 * createHttpServer builds a fresh OkHttp client and Retrofit instance on each call. It creates the
 * Retrofit proxy for the api interface and stores it in the mService field of a new server object,
 * which that subclass wraps.
 */
package com.priredex.network.net;

import android.text.TextUtils;

import com.priredex.network.net.bean.GlobalNetDataHolder;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Rx Retrofit services: Gson bodies, RxJava3 Observables, and the login token in the
 * Authentication header while one is held.
 */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public <S extends IHttpApiServer<A>, A extends IHttpApi> S createHttpServer(String baseUrl, Class<A> api, Class<S> server) {
        // The interceptor reads the token on every request, so a token set or cleared later
        // applies without rebuilding the service; an empty token sends no header.
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .addInterceptor(chain -> {
                    String token = GlobalNetDataHolder.getInstance().getToken();
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("Authentication", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        try {
            // The server class needs an accessible no-argument constructor; any reflective failure
            // is rethrown as IllegalArgumentException carrying the class name.
            S httpServer = server.getDeclaredConstructor().newInstance();
            httpServer.mService = retrofit.create(api);
            return httpServer;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(server.getName(), e);
        }
    }
}
