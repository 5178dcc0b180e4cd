/*
 * Serializable store record; each field defaults to null, so decoding tolerates any missing key.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class FreeBenefitReservedStore(
    val storeId: String? = null,
    val cityName: String? = null,
    val storeName: String? = null,
    val address: String? = null
)
