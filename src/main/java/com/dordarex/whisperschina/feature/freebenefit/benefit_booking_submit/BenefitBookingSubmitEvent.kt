/*
 * Defines the closed set of events for the benefit booking submit screen: page entry, clicks,
 * bottom-sheet dismissals and user edits. Events with nothing to carry are singletons, while the
 * rest carry the value entered or picked.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import com.dordarex.whisperschina.feature.freebenefit.select_store.BenefitSelectStoreItem

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch,
 * so adding a subtype makes every such when handle it.
 */
sealed class BenefitBookingSubmitEvent {
    data class OnPageEntered(val orderId: String) : BenefitBookingSubmitEvent()

    /**
     * Data objects have a single instance each and print their own name from toString.
     */
    data object OnBackClicked : BenefitBookingSubmitEvent()

    data object OnSelectStoreClicked : BenefitBookingSubmitEvent()

    data object OnSkuClicked : BenefitBookingSubmitEvent()

    data object OnUserNameClicked : BenefitBookingSubmitEvent()

    data object OnPhoneNoClicked : BenefitBookingSubmitEvent()

    data class OnRemarkChanged(val remark: String) : BenefitBookingSubmitEvent()

    data class OnUserNameChanged(val userName: String) : BenefitBookingSubmitEvent()

    data class OnPhoneNoChanged(val phoneNo: String) : BenefitBookingSubmitEvent()

    data class OnStoreChanged(val store: BenefitSelectStoreItem) : BenefitBookingSubmitEvent()

    /**
     * Only the code string travels, so two confirmations of the same code produce equal events.
     */
    data class OnSkuConfirmed(val skuCode: String) : BenefitBookingSubmitEvent()

    data object OnSkuBottomSheetDismissed : BenefitBookingSubmitEvent()

    data object OnBookingDateBottomSheetDismissed : BenefitBookingSubmitEvent()

    data object OnBookingDateClicked : BenefitBookingSubmitEvent()

    data class OnBookingDateConfirmed(val bookingDate: String) : BenefitBookingSubmitEvent()

    data object OnContactTimeClicked : BenefitBookingSubmitEvent()

    data object OnAnyTimeClicked : BenefitBookingSubmitEvent()

    data object OnCustomTimeClicked : BenefitBookingSubmitEvent()

    /**
     * No range, and no order between the two bounds, is enforced by this type.
     */
    data class OnContactTimeChanged(val startMinute: Int, val endMinute: Int) : BenefitBookingSubmitEvent()

    data object OnSubmitClicked : BenefitBookingSubmitEvent()

    data object OnRetryClicked : BenefitBookingSubmitEvent()

    data object OnConciergeTermsAccepted : BenefitBookingSubmitEvent()
}
