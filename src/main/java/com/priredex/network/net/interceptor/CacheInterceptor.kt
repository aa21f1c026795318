package com.priredex.network.net.interceptor

import android.content.Context
import com.priredex.network.net.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 缓存拦截器: without a network, answers come from the client's disk cache; with one, from the
 * server as usual.
 */
class CacheInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (NetworkUtil.getNetState(context) != NetworkUtil.NET_CNNT_BAIDU_OK) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}
