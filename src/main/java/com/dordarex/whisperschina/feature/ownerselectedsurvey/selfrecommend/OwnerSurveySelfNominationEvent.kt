/*
 * Defines the closed set of events for the owner survey self-nomination screen: form edits,
 * images, dialogs, the agreement, submission and navigation. Events that carry input are data
 * classes holding the new value, while plain actions are data objects with no fields. Because the
 * parent is sealed, a when over it can be exhaustive without an else branch.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend

/**
 * Subclasses must stay in this package and module, which is what lets the compiler check a when
 * for completeness.
 */
sealed class OwnerSurveySelfNominationEvent {
    data class OnTagSelected(val tagId: Int) : OwnerSurveySelfNominationEvent()
    data class OnCategoryDialogVisibilityChanged(val visible: Boolean) : OwnerSurveySelfNominationEvent()
    /**
     * Carries both codes and display names, so a receiver needs no lookup, but nothing here checks
     * that a code matches its name.
     */
    data class OnRegionConfirmed(
        val provinceCode: String,
        val cityCode: String,
        val province: String,
        val city: String,
    ) : OwnerSurveySelfNominationEvent()
    data class OnRegionDialogVisibilityChanged(val visible: Boolean) : OwnerSurveySelfNominationEvent()
    data class OnBenefitDescriptionChanged(val benefitDescription: String) : OwnerSurveySelfNominationEvent()
    data class OnExclusiveBenefitsChanged(val exclusiveBenefits: String) : OwnerSurveySelfNominationEvent()
    data class OnImageSelected(val imagePath: String) : OwnerSurveySelfNominationEvent()
    /**
     * The index is a bare Int with no range check, so the handler must bound it against the
     * current image list.
     */
    data class OnImageRemoved(val index: Int) : OwnerSurveySelfNominationEvent()
    data class OnImagePreviewClicked(val index: Int) : OwnerSurveySelfNominationEvent()
    /**
     * A data object has one instance, compares equal only to itself and prints its own name.
     */
    data object OnImagePreviewDismissed : OwnerSurveySelfNominationEvent()
    data object OnAddImageClicked : OwnerSurveySelfNominationEvent()
    data class OnContactUserNameChanged(val contactUserName: String) : OwnerSurveySelfNominationEvent()
    data class OnContactPhoneNoChanged(val contactPhoneNo: String) : OwnerSurveySelfNominationEvent()
    /**
     * Carries the checkbox state itself, unlike OnAgreementAccepted below, which only signals an
     * action.
     */
    data class OnAgreementCheckedChanged(val checked: Boolean) : OwnerSurveySelfNominationEvent()
    data object OnAgreementAccepted : OwnerSurveySelfNominationEvent()
    data object OnAgreementLinkClicked : OwnerSurveySelfNominationEvent()
    data object OnSubmitClicked : OwnerSurveySelfNominationEvent()
    data object OnCachedDraftContinueEditingClicked : OwnerSurveySelfNominationEvent()
    /**
     * Each dialog gets a Boolean VisibilityChanged event alongside separate objects for its
     * buttons.
     */
    data class OnCachedDraftDialogVisibilityChanged(val visible: Boolean) : OwnerSurveySelfNominationEvent()
    data object OnCachedDraftRestartClicked : OwnerSurveySelfNominationEvent()
    data object OnUnsavedChangesContinueEditingClicked : OwnerSurveySelfNominationEvent()
    data class OnUnsavedChangesDialogVisibilityChanged(val visible: Boolean) : OwnerSurveySelfNominationEvent()
    data object OnUnsavedChangesExitClicked : OwnerSurveySelfNominationEvent()
    data object OnSubmitSuccessBackClicked : OwnerSurveySelfNominationEvent()
    data class OnSubmitSuccessDialogVisibilityChanged(val visible: Boolean) : OwnerSurveySelfNominationEvent()
    data object OnViewDetailClicked : OwnerSurveySelfNominationEvent()
    data object OnBackClicked : OwnerSurveySelfNominationEvent()
    data object OnHistoryClicked : OwnerSurveySelfNominationEvent()
    data object OnPageLoaded : OwnerSurveySelfNominationEvent()
    data object OnRetryClicked : OwnerSurveySelfNominationEvent()
    data object OnRegionFieldClicked : OwnerSurveySelfNominationEvent()
}
