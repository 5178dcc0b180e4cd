/*
 * Carries a page size and a last update time that may be null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryUserDrawRequest(
    val pageSize: Int,
    val lastUpdateTime: Long?
)
