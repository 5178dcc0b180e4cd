/*
 * Combines an optional last update time with a required page size and content action type for an
 * action-based content query.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryContentByActionRequest(
    val lastUpdateTime: Long?,
    val pageSize: Int,
    val action: ContentActionType,
)
