/*
 * Serializable filter request; only cityName has a default, so callers must pass every other
 * field, even the nullable lastUpdateTime.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeListByFiltersRequest(
    val conciergeTagId: Long,
    val regionType: Int,
    val cityName: String? = null,
    val picked: Boolean,
    val lastUpdateTime: Long?,
    val pageSize: Int,
)
