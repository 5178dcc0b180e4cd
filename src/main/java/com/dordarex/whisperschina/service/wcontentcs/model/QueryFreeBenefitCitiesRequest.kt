/*
 * Holds one required equity code, and the @Serializable annotation lets kotlinx.serialization
 * encode and decode it.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFreeBenefitCitiesRequest(
    val equityCode: String
)
