/*
 * Lists the taps and page events the order-detail screen can raise, as a sealed hierarchy so a
 * `when` over them can be exhaustive without an else branch; only page entry and remark taps carry
 * data.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail

sealed class BenefitOrderDetailEvent {
    data class OnPageEntered(val dragonPassOrderId: String) : BenefitOrderDetailEvent()
    data object OnViewCouponCodeClicked : BenefitOrderDetailEvent()
    data object OnPhoneNoVisibilityClicked : BenefitOrderDetailEvent()
    data object OnLocationClicked : BenefitOrderDetailEvent()
    /**
     * Carries the remark text itself, so whoever handles it needs no further lookup.
     */
    data class OnRemarkClicked(val remark: String) : BenefitOrderDetailEvent()
    data object OnConsultConciergeClicked : BenefitOrderDetailEvent()
    data object OnBackClicked : BenefitOrderDetailEvent()
    data object OnOpenExternalDialogConfirmed : BenefitOrderDetailEvent()
    data object OnOpenExternalDialogDismissed : BenefitOrderDetailEvent()
    data object OnRetryClicked : BenefitOrderDetailEvent()
    data object OnRemarkBottomSheetDismissed : BenefitOrderDetailEvent()
    data object OnRedemptionCodeBottomSheetDismissed : BenefitOrderDetailEvent()
}
