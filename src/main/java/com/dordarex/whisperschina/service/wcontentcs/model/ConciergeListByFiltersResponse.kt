/*
 * Serializable page of ConciergeFeedDto results; every field has a default, so keys missing from
 * the payload decode to zero or an empty list.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeListByFiltersResponse(
    val total: Int = 0,
    val pageSize: Int = 0,
    val lastUpdateTime: Long = 0,
    val contentList: List<ConciergeFeedDto> = emptyList(),
)
