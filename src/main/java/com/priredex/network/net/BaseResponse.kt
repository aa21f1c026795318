package com.priredex.network.net

/**
 * 服务器返回数据的基类: the envelope contract that request() reads.
 */
abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseCode(): String

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String
}
