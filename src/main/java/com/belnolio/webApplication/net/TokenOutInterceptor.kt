/*
 * Passes each request on unchanged and, when the response has a body with a content type, reads
 * that body into a string and swaps in a fresh copy.
 */
package com.belnolio.webApplication.net

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class TokenOutInterceptor : Interceptor {

    val gson: Gson by lazy {
        Gson()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        if (response.body != null && response.body?.contentType() != null) {
            //通过复制返回新的ResponseBody
            val bodyString = response.body?.string()

            val contentType = response.body?.contentType()
            val responseBody = bodyString?.toResponseBody(contentType)
            response = response.newBuilder().body(responseBody).build()

        }
        return response
    }
}
