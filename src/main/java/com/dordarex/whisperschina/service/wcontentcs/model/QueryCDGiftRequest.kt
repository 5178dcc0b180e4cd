/*
 * Wraps a single nullable vin string for a gift query request.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryCDGiftRequest(
    val vin:String?
)
