/*
 * Carries the order id of a newly added concierge order.
 */
package com.dordarex.whisperschina.model.bean

data class ConciergeAddOrderBean(
    val orderId: String
)
