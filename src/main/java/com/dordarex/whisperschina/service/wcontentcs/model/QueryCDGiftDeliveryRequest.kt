/*
 * Carries one non-null order id for a gift delivery query.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryCDGiftDeliveryRequest(
    val orderId: String,
)
