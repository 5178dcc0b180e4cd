/*
 * Defines the closed set of one-off UI actions the result screen can emit, covering navigation,
 * chat, terms acceptance and toasts. Because the class is sealed, a when over it can be checked
 * for exhaustiveness.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit.result

import com.dordarex.whisperschina.core.base.UiAction

sealed class BenefitBookingSubmitResultUiAction : UiAction {
    data object NavigateBack : BenefitBookingSubmitResultUiAction()

    data object NavigateBackToPreviousPage : BenefitBookingSubmitResultUiAction()

    /**
     * Carries the order id needed to open that order's detail page.
     */
    data class NavigateToBenefitOrderDetail(val dragonPassOrderId: String) : BenefitBookingSubmitResultUiAction()

    data object NavigateToChat : BenefitBookingSubmitResultUiAction()

    data object RequestConciergeTermsAcceptance : BenefitBookingSubmitResultUiAction()

    /**
     * Carries the finished message text rather than a resource id.
     */
    data class ShowToast(val message: String) : BenefitBookingSubmitResultUiAction()
}
