/*
 * Builds Retrofit service proxies for subclasses. Each getApi call makes a fresh OkHttpClient
 * through RetrofitUrlManager and lets the subclass adjust it. It then applies the subclass's
 * Retrofit settings before creating the service.
 */
package com.priredex.network.net

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 基础网络请求
 */
abstract class BaseNetworkApi {

    /**
     * Nothing is cached, so every call builds a new client and Retrofit instance.
     */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient())
            .let { setRetrofitBuilder(it) }
            .build()
        return retrofit.create(serviceClass)
    }

    private fun getOkHttpClient(): OkHttpClient {
        // RetrofitUrlManager.with adds its interceptor so the base URL can be changed at runtime.
        val okHttpClient = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
        return setHttpClientBuilder(okHttpClient).build()
    }


    /**
     * 设置okHttpClient
     */
    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    /**
     * 设置Retrofit
     */
    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

}
