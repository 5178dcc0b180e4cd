/*
 * Takes a required page size and a nullable lastUpdateTime Long, the same type QueryUserDrawBean
 * returns.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryMyRegisteredActivitiesRequest(
    val pageSize: Int,
    val lastUpdateTime: Long?,
)
