/*
 * Defines the events a result screen can raise, as one sealed hierarchy so handlers can match
 * every case.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit.result

import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderRequest

sealed class BenefitBookingSubmitResultEvent {
    /**
     * Only this entry-point event carries data: the submission outcome, a nullable order id and
     * the original request.
     */
    data class OnPageEntered(
        val result: Boolean,
        val dragonPassOrderId: String?,
        val request: SubmitFreeBenefitReservationOrderRequest,
    ) : BenefitBookingSubmitResultEvent()

    /**
     * The remaining events are argument-free singleton user actions.
     */
    data object OnBackClicked : BenefitBookingSubmitResultEvent()
    data object OnNavigationBackClicked : BenefitBookingSubmitResultEvent()
    data object OnViewOrderClicked : BenefitBookingSubmitResultEvent()
    data object OnConsultConciergeClicked : BenefitBookingSubmitResultEvent()
    data object OnRetryClicked : BenefitBookingSubmitResultEvent()
    data object OnConciergeTermsAccepted : BenefitBookingSubmitResultEvent()
}
