/*
 * Fills in BaseNetworkApi's two builder hooks: the OkHttp client gets a disk cache, persistent
 * cookies, three interceptors and timeouts, and Retrofit gets Gson conversion. INSTANCE and
 * cookieJar are each created once, under a lock.
 */
package com.belnolio.webApplication.net

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.priredex.network.net.BaseNetworkApi
import com.priredex.network.net.interceptor.CacheInterceptor
import com.belnolio.comon.base.getAppContext
import com.belnolio.comon.util.AppUtil

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    val cookieJar: PersistentCookieJar by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PersistentCookieJar(SetCookieCache(),
            SharedPrefsCookiePersistor(getAppContext()))
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val file = File(getAppContext().cacheDir, "cxk_cache")
        // 10 * 1024 * 1024 = 10,485,760 bytes caps the cache directory.
        builder.cache(Cache(file, 10 * 1024 * 1024))
        builder.cookieJar(cookieJar)
        // Application interceptors run in the order added, so MyHeadInterceptor's headers are
        // already on the request when CacheInterceptor and TokenOutInterceptor see it.
        builder.addInterceptor(MyHeadInterceptor())
        builder.addInterceptor(CacheInterceptor(AppUtil.getApp()))
        builder.addInterceptor(TokenOutInterceptor())
        builder.connectTimeout(10, TimeUnit.SECONDS)
        // A connection may take up to 10 s to open, but a single read or write that stalls for 5 s
        // fails with a timeout.
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }
}
