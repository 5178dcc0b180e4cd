package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * 权益网点（query-free-benefit-networks）
 */
@Serializable
data class QueryFreeBenefitNetworksRequest(
    val equityCode: String,
    val cityCode: String? = null,
    val resourceName: String? = null,
    val skuCode: String? = null,
    val current: Int = 1,
    val size: Int = 10,
)
