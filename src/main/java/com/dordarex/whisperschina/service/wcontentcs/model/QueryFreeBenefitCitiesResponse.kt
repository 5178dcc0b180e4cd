/*
 * Serializable response carrying two optional lists of FreeBenefitCity, each null when the payload
 * omits it.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFreeBenefitCitiesResponse(
    val popularCities: List<FreeBenefitCity>? = null,
    val domesticCities: List<FreeBenefitCity>? = null,
)
