/*
 * Wraps a failed request's code, user-facing message, log text and cause, built either from raw
 * strings or from an Error's key and value.
 */
package com.priredex.network.net

class AppException : Exception {
    var errCode: String?
    var errorMsg: String
    var errorLog: String?
    var throwable: Throwable?

    constructor(errCode: String, error: String?, errorLog: String? = "", throwable: Throwable? = null) : super(error) {
        // A null error is replaced by a fixed default message.
        this.errorMsg = error ?: "请求失败，请稍后再试"
        this.errCode = errCode
        // Only a null errorLog falls back to errorMsg; the default "" stays empty.
        this.errorLog = errorLog ?: errorMsg
        this.throwable = throwable
    }

    /**
     * Nothing is passed to super here, so the inherited message is null and only errorMsg holds
     * the text.
     */
    constructor(error: Error, e: Throwable?) {
        errCode = error.key
        errorMsg = error.value
        errorLog = e?.message
        throwable = e
    }
}
