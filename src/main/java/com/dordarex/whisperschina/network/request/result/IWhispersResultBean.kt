/*
 * Defines the common response envelope: a main code and message, the payload, a sub code and
 * message, and a localisation key. Success is judged from the main code. A failed response builds
 * one BusinessError on first read and caches it in _businessError.
 */
package com.dordarex.whisperschina.network.request.result

import com.dordarex.whisperschina.model.BusinessError
import com.dordarex.whisperschina.network.OK

/**
 * WhispersResultBean interface
 */
interface IWhispersResultBean<T> {
    /**
     * 主代码
     */
    val code: Int?

    /**
     * 主提示语
     */
    val msg: String?

    /**
     * 返回数据
     */
    var data: T?

    /**
     * 子代码
     */
    val subCode: Int?

    /**
     * 子提示语
     */
    val subMsg: String?

    /**
     * App国际化提示语key
     */
    val appMessageKey: String?

    /**
     * 是否成功
     */
    fun isSuccess(): Boolean {
        // A null code counts as failure, while OK or any code from 200 to 299 counts as success.
        return code?.let {
            when (it) {
                OK -> true
                in 200..299 -> true
                else -> false
            }
        } ?: false
    }

    var _businessError: BusinessError?

    /**
     * 业务错误详情
     * 如果是 非成功 情况下，从中获取 业务错误详情
     */
    val businessError: BusinessError?
        get() = _businessError ?: run {
            if (isSuccess()) null
            else BusinessError(this).also { _businessError = it }
        }
}
