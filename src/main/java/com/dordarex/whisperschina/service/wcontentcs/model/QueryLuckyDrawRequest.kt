/*
 * Wraps one integer lucky draw id, which is non-null here, unlike in the delivery bean.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryLuckyDrawRequest(
    val luckyDrawId: Int
)
