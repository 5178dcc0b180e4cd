/*
 * Holds a content type id, page size and a last-update timestamp that may be null.
 */
package com.dordarex.whisperschina.feature.homepage.request

data class ContentListRequest(
    val contentTypeId: Long,
    val lastUpdateTime: Long?,
    val pageSize: Int
)
