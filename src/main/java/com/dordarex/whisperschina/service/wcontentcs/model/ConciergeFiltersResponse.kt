/*
 * Serializable holder for tag and region lists plus a picked flag; absent fields decode as empty
 * lists and false.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeFiltersResponse(
    val tags: List<ConciergeTagDto> = emptyList(),
    val regions: List<ConciergeRegionDto> = emptyList(),
    val picked: Boolean = false
)
