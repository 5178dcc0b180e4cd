/*
 * Pairs a fixed order id with a note that can still be reassigned after construction.
 */
package com.dordarex.whisperschina.network.request

data class OrderCancelRequest(
    val orderId:String,
    //备注说明
    var note:String,
    )
