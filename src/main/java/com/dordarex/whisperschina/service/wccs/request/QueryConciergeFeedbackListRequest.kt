/*
 * Pairs an Int pageSize with a nullable Long lastUpdateTime, both keyed by property name.
 */
package com.dordarex.whisperschina.service.wccs.request

data class QueryConciergeFeedbackListRequest(
    val pageSize: Int,
    val lastUpdateTime: Long?,
)
