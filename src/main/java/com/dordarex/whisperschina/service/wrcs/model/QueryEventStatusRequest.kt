/*
 * Names the event to query, and executionApi defaults to null.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class QueryEventStatusRequest(
    val eventId: String,
    val executionApi: String? = null,
)
