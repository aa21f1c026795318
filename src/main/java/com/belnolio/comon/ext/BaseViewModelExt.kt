/*
 * Runs a network call in viewModelScope and routes the outcome to exactly one callback, raising
 * and clearing the ViewModel's loading events around it. Exceptions thrown by block are mapped to
 * AppException kinds by toAppException. A null response, or one without the success flag, becomes
 * an AppException built from the response's code and message.
 */
package com.belnolio.comon.ext

import com.belnolio.comon.base.viewmodel.BaseViewModel
import com.google.gson.JsonParseException
import com.priredex.network.net.AppException
import com.priredex.network.net.BaseResponse
import com.priredex.network.net.Error
import com.priredex.network.net.bean.GlobalNetDataHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * 过滤服务器结果: success gets the envelope's data when its success flag is set; anything else
 * reaches error as an AppException. "C0220" (token expired) also drops the stored login.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>?,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    // This sets LiveData directly before launching, so request must be called on the main thread.
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    return viewModelScope.launch {
        val response = try {
            block()
        } catch (e: Exception) {
            // dismissDialog is set on every outcome, whether or not isShowDialog raised the
            // dialog.
            loadingChange.dismissDialog.value = false
            error(toAppException(e))
            return@launch
        }
        loadingChange.dismissDialog.value = false
        if (response != null && response.isSucces()) {
            success(response.getResponseData())
        } else {
            if (response?.getResponseCode() == "C0220") {
                GlobalNetDataHolder.getInstance().clear()
            }
            // A null response reports Error.UNKNOWN's key with a null message.
            error(AppException(response?.getResponseCode() ?: Error.UNKNOWN.key, response?.getResponseMsg()))
        }
    }
}

/**
 * The order matters: SocketTimeoutException is an IOException, so it has to be matched before the
 * general IOException case.
 */
private fun toAppException(e: Exception) = when (e) {
    is AppException -> e
    is JsonParseException -> AppException(Error.PARSE_ERROR, e)
    is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
    is IOException -> AppException(Error.NETWORK_ERROR, e)
    else -> AppException(Error.UNKNOWN, e)
}
