/*
 * Defines the closed set of events for the benefit detail screen, so a `when` over them can be
 * exhaustive without an else branch. Events that carry a coupon id, an action or a refresh trigger
 * are data classes, and the rest are payload-free singletons.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

sealed class BenefitDetailEvent {
    data class OnPageEntered(val couponId: String) : BenefitDetailEvent()

    data object OnBackClicked : BenefitDetailEvent()

    data object OnRetryClicked : BenefitDetailEvent()

    data class OnActionClicked(val action: BenefitActionClick) : BenefitDetailEvent()

    data object OnLocationClicked : BenefitDetailEvent()

    data object OnOpenExternalDialogDismissed : BenefitDetailEvent()

    data object OnOpenExternalDialogConfirmed : BenefitDetailEvent()

    data class OnConciergeTermsAccepted(val action: BenefitActionClick) : BenefitDetailEvent()

    data class OnQrCodeDialogRefreshRequested(val trigger: BenefitQrCodeRefreshTrigger) : BenefitDetailEvent()

    data object OnQrCodeDialogDismissed : BenefitDetailEvent()

    data object OnRedemptionCodeBottomSheetDismissed : BenefitDetailEvent()

    /**
     * The action is nullable here, unlike the other action events, so this click can arrive with
     * no action attached.
     */
    data class OnClaimSuccessPrimaryClicked(val action: BenefitActionClick?) : BenefitDetailEvent()

    data object OnClaimSuccessBottomSheetDismissed : BenefitDetailEvent()

}
