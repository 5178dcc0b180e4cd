/*
 * Has the same shape as the concierge list request: an Int pageSize and a nullable Long
 * lastUpdateTime.
 */
package com.dordarex.whisperschina.service.wccs.request

data class QueryFeedbackListRequest(
    val pageSize: Int,
    val lastUpdateTime: Long?
)
