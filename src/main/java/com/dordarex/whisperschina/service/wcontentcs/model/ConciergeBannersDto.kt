/*
 * Serializable wrapper for banners; a missing bannersList field decodes as an empty list rather
 * than null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeBannersDto(
    val bannersList: List<ConciergeBannerDto> = emptyList()
)
