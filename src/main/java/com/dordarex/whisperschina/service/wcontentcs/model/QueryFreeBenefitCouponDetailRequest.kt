/*
 * Serializable request that must name a couponId; orderId may be left out and defaults to null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFreeBenefitCouponDetailRequest(
    val couponId: String,
    val orderId: String? = null,
)
