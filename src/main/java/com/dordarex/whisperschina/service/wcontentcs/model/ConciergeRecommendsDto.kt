/*
 * Serializable titled group of recommendation entries; a missing list decodes as empty, and a
 * missing title as null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeRecommendsDto(
    val recommendList: List<ConciergeRecommendDto> = emptyList(),
    val recommendsTitle: String? = null,
)
