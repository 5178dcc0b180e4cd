/*
 * Turns each UI action from the self-nomination screen into a side effect. Depending on the
 * action, it navigates with the NavController, shows a toast, opens the image picker, or sends an
 * event back to the view model. The handler keeps no state of its own. It reads the agreement
 * title from a Compose State only when an agreement action arrives.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend

import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.navigationroute.navigateByPath
import unnamed.StringResourceIds7

internal class OwnerSurveySelfNominationActionHandler(
    private val navController: NavController,
    private val viewModel: OwnerSurveySelfNominationViewModel,
    private val agreementTitle: State<String>,
    private val onSelectImageClick: () -> Unit,
) {
    /**
     * As an operator, callers can write handler(action). The when is a statement with no else
     * branch, so any UiAction not listed here does nothing.
     */
    suspend operator fun invoke(action: UiAction) {
        when (action) {
            OwnerSurveySelfNominationUiAction.NavigateBack -> navController.popBackStack()
            OwnerSurveySelfNominationUiAction.NavigateToHistory -> {
                navController.navigateByPath(
                    "/owner_selected_survey/history",
                )
            }

            is OwnerSurveySelfNominationUiAction.NavigateToDetail -> {
                // Pops up to and including the current destination, so pressing back on the detail
                // screen skips the form. If there is no current destination, no options are passed
                // and the form stays on the stack.
                navController.navigateByPath(
                    "/owner_selected_survey/detail",
                    bundleOf("feedbackId" to action.feedbackId),
                    navController.currentDestination?.id?.let { currentDestinationId ->
                        NavOptions.Builder().setPopUpTo(currentDestinationId, inclusive = true)
                            .build()
                    },
                )
            }

            is OwnerSurveySelfNominationUiAction.NavigateToAgreement -> {
                // The title is read from the State at navigation time, so the agreement screen
                // gets its latest value.
                navController.navigateByPath(
                    "/owner_selected_survey/tcpp",
                    bundleOf(
                        "url" to action.url,
                        "title" to agreementTitle.value,
                    ),
                )
            }

            OwnerSurveySelfNominationUiAction.OpenImagePicker -> onSelectImageClick()
            OwnerSurveySelfNominationUiAction.SubmitSuccess -> {
                // A successful submit does not navigate. It only asks the view model to show the
                // success dialog.
                viewModel.onEvent(
                    OwnerSurveySelfNominationEvent.OnSubmitSuccessDialogVisibilityChanged(
                        visible = true,
                    ),
                )
            }

            is OwnerSurveySelfNominationUiAction.ShowToast -> showToast(null, message = action.message)
            is OwnerSurveySelfNominationUiAction.UploadImageFail -> showToast(null, messageRes = StringResourceIds7.base_common_server_error)
        }
    }
}
