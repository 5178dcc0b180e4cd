/*
 * Wraps a single non-null order id, the only field this request carries.
 */
package com.dordarex.whisperschina.network.request

data class OrderDetailRequest(
    val orderId: String//订单id
)
