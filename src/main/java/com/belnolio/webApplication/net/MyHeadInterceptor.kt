/*
 * Adds identifying headers to each request before passing it down the OkHttp chain. Token and user
 * info are read from GlobalNetDataHolder on every call, so a token stored after login applies to
 * the next request.
 */
package com.belnolio.webApplication.net

import android.os.Build
import android.text.TextUtils

import com.priredex.network.net.bean.GlobalNetDataHolder
import com.priredex.network.net.util.DeviceIdUtil
import com.belnolio.comon.util.AppUtil
import com.belnolio.network.BuildConfig

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = GlobalNetDataHolder.getInstance().getToken()
        val userInfo = GlobalNetDataHolder.getInstance().getUserInfo()
        val builder = chain.request().newBuilder()
        // A null or empty token skips all three auth-related headers; the device, OS and app
        // headers below are sent either way.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authentication", token)
            // serviceUserId is added only when both the user info and its userId are non-null.
            userInfo?.userId?.let { builder.addHeader("serviceUserId", it) }
            builder.addHeader("pushDeviceId", "")
        }
        builder.addHeader("version", BuildConfig.VERSION_NAME)
        builder.addHeader("deviceId", "" + DeviceIdUtil.getDeviceId())
        builder.addHeader("os", "Android")
        builder.addHeader("osVersion", "" + Build.VERSION.RELEASE)
        builder.addHeader("phoneModel", Build.BRAND + "_" + Build.MODEL)
        builder.addHeader(
            "app_name", AppUtil.stringToUnicode(BuildConfig.APP_NAME)
        )
        builder.addHeader("pushAppKey", "YOUR_PUSH_APP_KEY")
        builder.addHeader("channel", "")
        return chain.proceed(builder.build())
    }
}
