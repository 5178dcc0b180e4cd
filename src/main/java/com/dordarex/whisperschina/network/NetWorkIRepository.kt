/*
 * Contract for user-facing network error texts and a connectivity check.
 */
package com.dordarex.whisperschina.network

interface NetWorkIRepository {
    val commonServerError: String?

    val noNetWorkError: String?
    fun isConnectedNetWork(): Boolean

}
