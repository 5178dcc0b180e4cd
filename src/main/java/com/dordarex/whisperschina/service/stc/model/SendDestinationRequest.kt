/*
 * Request body for a destination sent to the vehicle identified by vin; the structured address and
 * coordinates may be null, and locale, place type and the provider fields fall back to their
 * defaults when omitted.
 */
package com.dordarex.whisperschina.service.stc.model

data class SendDestinationRequest(
    val vin: String,
    val title: String,
    val formattedAddress: String,
    val address: SendToCarAddress?,
    val latitude: Double?,
    val longitude: Double?,
    val locale: String = "zh_CN",
    val placeType: String = "Address",
    val providerId: Long? = null,
    val providerPoiId: String? = null,
    val vehicleCategoryId: Long? = null
)
