/*
 * Records a tracking event for the redemption code view being shown, keyed by the coupon id held
 * in the bottom-sheet state.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail

import com.dordarex.whisperschina.datatracking.FreeBenefitCountly
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitRedemptionCodeBottomSheetState

fun recordBenefitRedemptionCodeView(
    bottomSheetState: BenefitRedemptionCodeBottomSheetState,
) {
    FreeBenefitCountly.showFreeBenefitRedemptionCodeView(bottomSheetState.couponId).record()
}
