/*
 * Holds one free-benefit coupon's details as a kotlinx-serializable value, with optional
 * identifiers, type, name, image, validity, status and code.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class FreeBenefitCouponSummary(
    val couponId: String? = null,
    val orderId: String? = null,
    val dragonPassOrderId: String? = null,
    val couponType: FreeBenefitCouponType? = null,
    val couponName: String? = null,
    val couponImageUrl: String? = null,
    val validTime: String? = null,
    val couponStatus: FreeBenefitCouponStatus? = null,
    val equityCouponCode: String? = null,
)
