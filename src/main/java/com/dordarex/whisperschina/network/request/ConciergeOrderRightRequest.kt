/*
 * Carries only a right id string as the request body.
 */
package com.dordarex.whisperschina.network.request

data class ConciergeOrderRightRequest(
    val rightId: String,
)
