/*
 * Lists the user and lifecycle actions the detail screen sends; only the image preview action
 * carries data.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.detail

sealed class OwnerSurveyDetailEvent {
    data object OnPageLoaded : OwnerSurveyDetailEvent()
    data object OnRetryClicked : OwnerSurveyDetailEvent()
    data object OnBackClicked : OwnerSurveyDetailEvent()
    /**
     * Index of the tapped image to preview.
     */
    data class OnImagePreviewClicked(val index: Int) : OwnerSurveyDetailEvent()
    data object OnImagePreviewDismissed : OwnerSurveyDetailEvent()
    data object OnPhoneVisibilityClicked : OwnerSurveyDetailEvent()
}
