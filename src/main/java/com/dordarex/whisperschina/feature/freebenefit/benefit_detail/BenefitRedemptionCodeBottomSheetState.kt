/*
 * Immutable value pairing a redemption code with its coupon id.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

data class BenefitRedemptionCodeBottomSheetState(
    val redemptionCode: String,
    val couponId: String
)
