/*
 * Turns each UI action from the owner survey recommendation screen into a side effect: navigating
 * with the NavController, opening the image picker through the supplied callback, sending a
 * dialog-visibility event back to the view model, or showing a toast. Because the class is a
 * suspend (UiAction) -> Unit function type, it can be passed anywhere such a function is expected.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.navigationroute.navigateByPath
import unnamed.StringResources

internal class OwnerSurveyRecommendationUiActionHandler(
    private val navController: NavController,
    private val onSelectImageClick: () -> Unit,
    private val viewModel: OwnerSurveyRecommendationViewModel,
) : suspend (UiAction) -> Unit {

    /**
     * Actions that match no branch are ignored, because this when is a statement with no else
     * branch.
     */
    override suspend fun invoke(action: UiAction) {
        when (action) {
            OwnerSurveyRecommendationUiAction.NavigateBack -> {
                navController.popBackStack()
            }
            OwnerSurveyRecommendationUiAction.NavigateToHistory -> {
                navController.navigateByPath("/owner_selected_survey/history")
            }
            is OwnerSurveyRecommendationUiAction.NavigateToDetail -> {
                // Replace the current screen with the detail screen when there is one to pop.
                val navOptions = navController.currentDestination?.id?.let { id ->
                    NavOptions.Builder().setPopUpTo(id, inclusive = true).build()
                }
                // The id goes under the "feedbackId" bundle key. If there is no current
                // destination, navOptions is null and nothing is popped.
                navController.navigateByPath(
                    "/owner_selected_survey/detail",
                    bundleOf(
                        "feedbackId" to action.feedbackId
                    ),
                    navOptions
                )
            }
            OwnerSurveyRecommendationUiAction.OpenImagePicker -> {
                onSelectImageClick()
            }
            OwnerSurveyRecommendationUiAction.SubmitSuccess -> {
                // Success does not show anything here. Instead, the view model receives its
                // dialog-visibility event with true.
                viewModel.onEvent(OwnerSurveyRecommendationEvent.OnSubmitSuccessDialogVisibilityChanged(true))
            }
            is OwnerSurveyRecommendationUiAction.ShowToast -> {
                showToast(null, action.message)
            }
            is OwnerSurveyRecommendationUiAction.UploadImageFail -> {
                // The generic server-error string is shown, whatever the failure action carries.
                showToast(null, StringResources.base_common_server_error)
            }
        }
    }

}
