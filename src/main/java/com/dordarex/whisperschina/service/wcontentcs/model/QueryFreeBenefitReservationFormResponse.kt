/*
 * Describes a reservation form for a free-benefit coupon, with the coupon's details, its booking
 * and location modes, the selectable SKUs, and a phone number and user name, decoded through
 * kotlinx.serialization.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a payload that omits any key still decodes
 * and leaves that property null, and callers must null-check each one.
 */
@Serializable
data class QueryFreeBenefitReservationFormResponse(
    val couponId: String? = null,
    val couponType: FreeBenefitCouponType? = null,
    val couponName: String? = null,
    val couponImageUrl: String? = null,
    val benefitDesc: String? = null,
    val bookingNotice: String? = null,
    val equityCode: String? = null,
    val locationMode: FreeBenefitLocationMode? = null,
    val bookingDateMode: FreeBenefitBookingDateMode? = null,
    val skuTitle: String? = null,
    val skuList: List<FreeBenefitSku>? = null,
    val remarkEnabled: Boolean? = null,
    val phoneNo: String? = null,
    val userName: String? = null,
    val validTime: String? = null,
)
