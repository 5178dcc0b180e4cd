/*
 * Default-valued state for the booking submit result page: whether it is loading, whether
 * submission succeeded, the order id and the request.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit.result

import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderRequest

data class BenefitBookingSubmitResultUiState(
    val loading: Boolean = false,
    val result: Boolean = false,
    val dragonPassOrderId: String? = null,
    val request: SubmitFreeBenefitReservationOrderRequest? = null,
)
