/*
 * Serializable pair of a tag's text and numeric id, both optional and defaulting to null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeTagDto(
    val conciergeTag: String? = null,
    val conciergeTagId: Long? = null
)
