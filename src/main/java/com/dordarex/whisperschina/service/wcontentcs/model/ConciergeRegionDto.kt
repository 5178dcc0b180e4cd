/*
 * Serializable region with a nullable city name and an integer type that is zero when missing.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeRegionDto(
    val cityName: String? = null,
    val regionType: Int = 0,
)
