/*
 * Creates ApiService once, on first use, from NetworkApi with its base URL.
 */
@file:JvmName("NetworkApiKt")

package com.belnolio.webApplication.net

import kotlin.LazyThreadSafetyMode

val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, "https://miniapp.example/")
}
