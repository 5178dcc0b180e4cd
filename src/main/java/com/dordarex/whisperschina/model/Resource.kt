/*
 * Carries the outcome of a network call as a status, the result bean, any exception, and a flag
 * for cached data. The status flags are computed once at construction. The error helpers then
 * combine status with the exception type: a business error is an ERROR whose ApiException code
 * equals HTTP_BUSINESS_ERROR. Only in that case is the bean's businessError used for message text.
 */
package com.dordarex.whisperschina.model

import com.dordarex.whisperschina.network.WhispersNetWorkManager
import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import unnamed.ApiException

data class Resource<out T>(
    val status: Status,
    val data: IWhispersResultBean<out T?>?,
    val exception: Exception?,
    val isCache: Boolean = false
) {

    val isSuccess = status == Status.SUCCESS

    val isError = status == Status.ERROR

    val isUnauthorized = status == Status.UNAUTHORIZED

    /**
     * The JvmName renames stop these functions from clashing on the JVM with the getters generated
     * for the same-named properties.
     */
    @JvmName("isSuccessCall") fun isSuccess() = isSuccess

    @JvmName("isErrorCall") fun isError() = isError

    val errorMsg: String @JvmName("errorMsgValue") get() = getErrorMsg()

    val messageKey: String? @JvmName("messageKeyValue") get() = getMessageKey()

    val isWhispersBusinessError: Boolean @JvmName("isWhispersBusinessErrorValue") get() = isWhispersBusinessError()

    fun businessError(): BusinessError? {
        return if (isWhispersBusinessError()) data?.businessError else null
    }

    fun errorCode(): Int? {
        return if (exception is ApiException) {
            exception.code
        } else {
            null
        }
    }

    fun eventType(): String {
        return if (isSuccess) {
            "success"
        } else {
            "error"
        }
    }

    /**
     * Example: an ERROR with ApiException code 422 and businessError message "X" returns "X". A
     * 422 with an empty message, any other code, or SUCCESS returns commonServerError. An ERROR
     * with NoNetworkException returns noNetWorkError.
     */
    fun getErrorMsg(): String {
        // 默认错误
        var msg: String = WhispersNetWorkManager.commonServerError

        if (isWhispersBusinessError()) {
            val serverError = data?.businessError?.message
            // 业务错误，使用 message key 对应的错误信息
            if ((serverError != null) && serverError.isNotEmpty()) {
                msg = serverError
            }
        } else if (isNoNetWorkError()) {
            msg = WhispersNetWorkManager.noNetWorkError
        }

        return msg
    }

    fun hasMessageKey(): Boolean {
        return getMessageKey() != null
    }

    /**
     * Reads the key whatever the status is, unlike businessError(), which first requires
     * isWhispersBusinessError.
     */
    fun getMessageKey(): String? {
        val businessError = data?.businessError
        if (businessError != null) {
            return businessError.appMessageKey
        }
        return null
    }

    fun isNoNetWorkError(): Boolean {
        return isError && exception is NoNetworkException
    }

    fun isTokenExpiredError(): Boolean {
        return isUnauthorized
    }

    fun isWhispersBusinessError(): Boolean {
        return isError && exception is ApiException && exception.code == HTTP_BUSINESS_ERROR
    }

    companion object {

        /**
         * Wraps cached data in a synthetic bean with code 200, an empty msg and no business error,
         * then marks it SUCCESS with isCache set.
         */
        fun <T> cache(cachedData: T): Resource<T> {
            return WhispersResultBean(200, "", cachedData, 0, null, null).let {
                Resource(Status.SUCCESS, it, null, true)
            }
        }

        fun <T> success(data: IWhispersResultBean<T?>): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(exception: Exception?, data: IWhispersResultBean<T?>?): Resource<T> {
            return Resource(Status.ERROR, data, exception)
        }

        /**
         * This is the only factory that requires the concrete WhispersResultBean type rather than
         * the interface.
         */
        fun <T> unAuthorized(
            exception: Exception?,
            data: WhispersResultBean<T?>?
        ): Resource<T> {
            return Resource(Status.UNAUTHORIZED, data, exception)
        }
    }
}
