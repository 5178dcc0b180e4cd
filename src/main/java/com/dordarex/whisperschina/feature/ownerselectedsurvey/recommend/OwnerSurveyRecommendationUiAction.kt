/*
 * Defines the actions the owner survey recommendation screen can emit: opening the image picker,
 * going to history, back or a feedback detail by id, reporting submit success, an image upload
 * failure that carries its exception, and a toast message.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

import com.dordarex.whisperschina.core.base.UiAction

sealed class OwnerSurveyRecommendationUiAction : UiAction {
    data object OpenImagePicker : OwnerSurveyRecommendationUiAction()
    data object NavigateToHistory : OwnerSurveyRecommendationUiAction()
    data object NavigateBack : OwnerSurveyRecommendationUiAction()
    data object SubmitSuccess : OwnerSurveyRecommendationUiAction()

    data class UploadImageFail(
        val exception: Exception,
    ) : OwnerSurveyRecommendationUiAction()
    data class ShowToast(val message: String) : OwnerSurveyRecommendationUiAction()
    data class NavigateToDetail(val feedbackId: String) : OwnerSurveyRecommendationUiAction()
}
