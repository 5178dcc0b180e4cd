/*
 * Serializable record of three optional city strings, each null when missing from the decoded
 * input.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class FreeBenefitCity(
    val firstWord: String? = null,
    val cityCode: String? = null,
    val cityName: String? = null
)
