/*
 * Carries one non-null order id for a gift status detail query.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryCDGiftStatusDetailRequest(
    val orderId: String,
)
