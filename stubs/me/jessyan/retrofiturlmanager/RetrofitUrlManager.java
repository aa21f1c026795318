// Stand-in for RetrofitUrlManager (no reachable registry serves it): an OkHttp interceptor that points every request at the global domain once one is set.
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the interceptor that swaps each request's scheme, host and port for the global domain's. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl domain = globalDomain;
            if (domain == null) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        });
    }

    /** Sets the domain all requests go to from now on (e.g. "http://127.0.0.1:8080"); null restores their own. */
    public void setGlobalDomain(String url) {
        globalDomain = url == null ? null : HttpUrl.get(url);
    }
}
