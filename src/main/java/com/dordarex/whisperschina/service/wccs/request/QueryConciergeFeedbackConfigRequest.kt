/*
 * Holds an optional category string; unlike QueryFeedbackConfigRequest, null is allowed here.
 */
package com.dordarex.whisperschina.service.wccs.request

data class QueryConciergeFeedbackConfigRequest(
    val category: String?
)
