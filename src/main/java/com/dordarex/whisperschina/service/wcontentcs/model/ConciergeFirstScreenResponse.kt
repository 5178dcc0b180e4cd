/*
 * Serializable pairing of banners and recommends; either field missing on decode falls back to its
 * DTO's no-argument instance.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeFirstScreenResponse(
    val banners: ConciergeBannersDto = ConciergeBannersDto(),
    val recommends: ConciergeRecommendsDto = ConciergeRecommendsDto(),
)
