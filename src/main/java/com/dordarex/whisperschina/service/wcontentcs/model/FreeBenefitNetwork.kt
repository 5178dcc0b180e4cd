/*
 * Carries one network record's resource, address and SKU strings as a kotlinx-serializable value.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * Null defaults make every key optional when decoding, so absent fields come back as null.
 */
@Serializable
data class FreeBenefitNetwork(
    val saasNetworkId: String? = null,
    val resourceCode: String? = null,
    val resourceName: String? = null,
    val detailAddress: String? = null,
    val cityName: String? = null,
    val districtName: String? = null,
    val skuCode: String? = null
)
