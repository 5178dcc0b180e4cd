/*
 * Defines the one-off actions the self-nomination screen emits to its UI: navigation targets,
 * opening the image picker, toasts, and the results of image upload and submission.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend

import com.dordarex.whisperschina.core.base.UiAction

/**
 * Sealed, so a when over these actions can cover every subtype without an else branch.
 */
internal sealed class OwnerSurveySelfNominationUiAction : UiAction {
    data class UploadImageFail(val exception: Exception) : OwnerSurveySelfNominationUiAction()

    data class NavigateToDetail(val feedbackId: String) : OwnerSurveySelfNominationUiAction()

    data class NavigateToAgreement(val url: String) : OwnerSurveySelfNominationUiAction()

    data object SubmitSuccess : OwnerSurveySelfNominationUiAction()

    data object NavigateToHistory : OwnerSurveySelfNominationUiAction()

    data object NavigateBack : OwnerSurveySelfNominationUiAction()

    data object OpenImagePicker : OwnerSurveySelfNominationUiAction()

    data class ShowToast(val message: String) : OwnerSurveySelfNominationUiAction()
}
