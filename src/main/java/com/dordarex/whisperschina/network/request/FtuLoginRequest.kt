/*
 * Request body for this login call, holding only a non-null device code string.
 */
package com.dordarex.whisperschina.network.request

data class FtuLoginRequest(
    val deviceCode: String
)
