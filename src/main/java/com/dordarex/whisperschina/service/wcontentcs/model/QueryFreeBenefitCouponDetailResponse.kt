/*
 * Holds the coupon detail returned by a free-benefit coupon query as an immutable value that
 * kotlinx.serialization decodes.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits any key still decodes, and callers must
 * null-check each field before using it.
 */
@Serializable
data class QueryFreeBenefitCouponDetailResponse(
    val couponId: String? = null,
    val orderId: String? = null,
    val couponType: FreeBenefitCouponType? = null,
    val couponName: String? = null,
    val couponImageUrl: String? = null,
    val benefitDesc: String? = null,
    val usageRule: String? = null,
    val locationMode: FreeBenefitLocationMode? = null,
    val locationHtmlUrl: String? = null,
    val validTime: String? = null,
    val validTimeTitle: String? = null,
    val couponStatus: FreeBenefitCouponStatus? = null,
    val dragonPassOrderId: String? = null,
    val bottomValidTimeDesc: String? = null,
    val equityCode: String? = null,
    val equityCouponCode: String? = null
)
