/*
 * Defines the one-off navigation, dialog and toast events that the free-benefit detail screen can
 * emit. Each subclass carries only the identifiers or payload its destination needs.
 * RequestConciergeTermsAcceptance holds the original click, so that click can be replayed once the
 * user accepts the concierge terms.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCouponDetailResponse

sealed class BenefitDetailUiAction : UiAction {
    data object NavigateBack : BenefitDetailUiAction()

    data class NavigateToBenefitOrderDetail(
        val dragonPassOrderId: String
    ) : BenefitDetailUiAction()

    data class NavigateToChat(
        val benefitDetail: QueryFreeBenefitCouponDetailResponse?
    ) : BenefitDetailUiAction()

    data class NavigateToSelectStore(
        val equityCode: String,
        val couponId: String
    ) : BenefitDetailUiAction()

    data class NavigateToBenefitBookingSubmit(
        val orderId: String
    ) : BenefitDetailUiAction()

    data class NavigateToWebView(
        val url: String
    ) : BenefitDetailUiAction()

    data class RequestConciergeTermsAcceptance(
        val action: BenefitActionClick
    ) : BenefitDetailUiAction()

    data class ShowToast(val message: String) : BenefitDetailUiAction()
}
