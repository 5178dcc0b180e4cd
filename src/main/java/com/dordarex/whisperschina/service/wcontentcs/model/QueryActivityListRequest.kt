/*
 * Holds nullable page size, page number and activity tag id for an activity list query, so any of
 * them may be left unset.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryActivityListRequest(
    val pageSize: Int?,
    val pageNo: Int?,
    val activityTagId: Int?,
)
