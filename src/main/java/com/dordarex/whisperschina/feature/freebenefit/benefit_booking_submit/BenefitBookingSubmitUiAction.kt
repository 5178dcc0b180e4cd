/*
 * Defines the closed set of actions the booking submit screen can emit: going back, showing a
 * toast, opening the contact-time dialog, going to the edit and store-selection screens, going to
 * the submit result, and asking for concierge terms acceptance. Because the class is sealed, a
 * `when` over it can cover every case without an else branch.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.feature.freebenefit.select_store.BenefitSelectStoreItem
import com.dordarex.whisperschina.service.wcontentcs.model.SubmitFreeBenefitReservationOrderRequest

internal sealed class BenefitBookingSubmitUiAction : UiAction {

    data object NavigateBack : BenefitBookingSubmitUiAction()

    data class ShowToast(val message: String) : BenefitBookingSubmitUiAction()

    /**
     * Carries the submitted request with the success flag. The order id is nullable, so the result
     * screen can get no id.
     */
    data class NavigateToSubmitResult(
        val result: Boolean,
        val request: SubmitFreeBenefitReservationOrderRequest,
        val dragonPassOrderId: String?,
    ) : BenefitBookingSubmitUiAction()

    /**
     * Both bounds are nullable, so the dialog can open with no preset range.
     */
    data class ShowContactTimeDialog(
        val startMinute: Int?,
        val endMinute: Int?,
    ) : BenefitBookingSubmitUiAction()

    data class NavigateToEditPhoneNo(
        val phoneNo: String,
    ) : BenefitBookingSubmitUiAction()

    data class NavigateToEditUserName(
        val userName: String,
    ) : BenefitBookingSubmitUiAction()

    data class NavigateToSelectStore(
        val equityCode: String,
        val selectedSkuCode: String,
        val selectedStore: BenefitSelectStoreItem?,
        val couponId: String,
    ) : BenefitBookingSubmitUiAction()

    data object RequestConciergeTermsAcceptance : BenefitBookingSubmitUiAction()
}
