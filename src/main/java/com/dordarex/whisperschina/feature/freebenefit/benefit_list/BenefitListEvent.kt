/*
 * Sealed set of benefit list events: page entry, back and retry, card and per-coupon action
 * clicks, bottom sheet dismissals and QR code refresh requests. Because the class is sealed, a
 * when expression over it can be exhaustive, so adding a subclass makes every such when handle the
 * new case.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_list

import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitQrCodeRefreshTrigger
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCouponSummary

sealed class BenefitListEvent {
    data object OnPageEntered : BenefitListEvent()

    data object OnBackClicked : BenefitListEvent()

    data object OnRetryClicked : BenefitListEvent()

    /**
     * Carries only an order id, not a coupon summary, unlike the action events below.
     */
    data class OnConciergeTermsAccepted(val orderId: String) : BenefitListEvent()

    data class OnCouponCardClicked(val coupon: FreeBenefitCouponSummary) : BenefitListEvent()

    data class OnActionNavigateBenefitDetailClicked(val coupon: FreeBenefitCouponSummary) :
        BenefitListEvent()

    data class OnActionViewOrderClicked(val coupon: FreeBenefitCouponSummary) :
        BenefitListEvent()

    data class OnActionBookNowClicked(val coupon: FreeBenefitCouponSummary) :
        BenefitListEvent()

    data class OnActionViewCouponCodeClicked(val coupon: FreeBenefitCouponSummary) :
        BenefitListEvent()

    data class OnActionViewQrCodeClicked(val coupon: FreeBenefitCouponSummary) :
        BenefitListEvent()

    data object OnQrCodeBottomSheetDismissed : BenefitListEvent()

    data object OnRedemptionCodeBottomSheetDismissed : BenefitListEvent()

    /**
     * Wraps a BenefitQrCodeRefreshTrigger from the benefit_detail package.
     */
    data class OnQrCodeRefreshRequested(val trigger: BenefitQrCodeRefreshTrigger) :
        BenefitListEvent()
}
