/*
 * Serializable response wrapping one optional list of coupon summaries, null when the payload
 * omits it.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFreeBenefitCouponsResponse(
    val coupons: List<FreeBenefitCouponSummary>? = null,
)
