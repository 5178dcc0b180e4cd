/*
 * Serializable recommendation entry whose image URL, title and content id each default to null
 * when missing.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeRecommendDto(
    val imageUrl: String? = null,
    val title: String? = null,
    val contentId: Long? = null,
)
