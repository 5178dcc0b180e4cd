/*
 * Wraps one order id, which is non-null here, unlike in the delivery bean.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryLuckyDrawDeliveryRequest(
    val orderId: String
)
