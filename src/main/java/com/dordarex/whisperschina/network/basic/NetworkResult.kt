package com.dordarex.whisperschina.network.basic

/**
 * Success carries data, Error a thrown exception, and WhisperError the server's codes, all
 * nullable.
 */
sealed class NetworkResult<out T> {

    data class Success<out T>(val data: T) : NetworkResult<T>()

    /**
     * Internal constructors keep failure results creatable only inside this module.
     */
    data class Error internal constructor(val exception: Exception) : NetworkResult<Nothing>()

    data class WhisperError internal constructor(
        val code: String?, val message: String?,  val subCode: String?,  val subMsg: String?,
        val statusCode: String?
    ) : NetworkResult<Nothing>()

    /**
     * `true` if this instance represents a successful outcome.
     * In this case [isError] returns `false`.
     */
    val isSuccess: Boolean by lazy { this is Success }

    /**
     * `true` if this instance represents a failed outcome.
     * In this case [isSuccess] returns `false`.
     */
    val isError: Boolean by lazy { this is Error }

    /**
     * Each flag is true only for its own subtype, so exactly one is true.
     */
    val isWhisperError: Boolean by lazy { this is WhisperError }

}
