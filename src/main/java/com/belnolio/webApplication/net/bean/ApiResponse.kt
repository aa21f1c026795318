/*
 * Maps the server's envelope fields (success flag, error code, message and payload) onto the
 * BaseResponse accessors.
 */
package com.belnolio.webApplication.net.bean

import com.priredex.network.net.BaseResponse

data class ApiResponse<T>(
    val errCode: String,
    val errMsg: String,
    val success: Boolean,
    val data: T
) : BaseResponse<T>() {

    override fun isSucces() = success

    override fun getResponseCode() = errCode

    override fun getResponseData() = data

    override fun getResponseMsg() = errMsg
}
