/*
 * Wraps a single nullable order id string, compared by data class equality.
 */
package com.dordarex.whisperschina.feature.chat.bean

data class JSOpenOrderRequest(
    val orderId: String?,
)
