/*
 * Hosts the self-nomination form on top of the shared image picker fragment. Picked image paths go
 * into the view model, and the current selection is read back from view model state. After the
 * view is created, the fragment watches its back stack entry's saved state for the agreement
 * screen's accepted flag. It forwards acceptance to the view model and then clears the flag.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.selfrecommend

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.BaseOwnerSurveyImagePickerFragment
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "/owner_selected_survey/selfrecommend")
class OwnerSurveySelfNominationFragment : BaseOwnerSurveyImagePickerFragment() {

    private val viewModel: OwnerSurveySelfNominationViewModel by viewModel()

    companion object {
        // Key in this fragment's back stack saved state where a true Boolean means the agreement
        // was accepted.
        const val TCPP_ACCEPTED_RESULT_KEY = "owner_survey_tcpp_accepted"
    }

    override fun countlyView(): CountlyView = OwnerSelectedSurveyCountly.showOwnerSurveySelfNominateFormView()

    override fun onImageSelected(imagePath: String) {
        viewModel.onEvent(OwnerSurveySelfNominationEvent.OnImageSelected(imagePath))
    }

    /**
     * Reads a fresh snapshot on each call, so the base picker always sees the current selection.
     */
    override fun selectedImagePaths(): List<String> =
        viewModel.state.value.selectedImagePaths

    @Composable
    override fun ScreenContent(onSelectImageClick: () -> Unit) {
        OwnerSurveySelfNominationScreenEntry(
            navController = findNavController(),
            viewModel = viewModel,
            onSelectImageClick = onSelectImageClick,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAgreementAcceptResult()
    }

    // The agreement screen reports acceptance back through this entry's saved state handle.
    private fun observeAgreementAcceptResult() {
        // Without a back stack entry no observer is set up, and acceptance is never forwarded.
        val currentBackStackEntry = findNavController().currentBackStackEntry ?: return
        val savedStateHandle = currentBackStackEntry.savedStateHandle
        // Tied to viewLifecycleOwner, so observing stops when the view is destroyed and restarts
        // when onViewCreated runs again.
        savedStateHandle.getLiveData<Boolean>(TCPP_ACCEPTED_RESULT_KEY)
            .observe(viewLifecycleOwner) { isAccepted ->
                if (isAccepted == true) {
                    // Null or false values are ignored; only an explicit true counts as
                    // acceptance.
                    viewModel.onEvent(OwnerSurveySelfNominationEvent.OnAgreementAccepted)
                    // Removing the flag stops a later re-observation from delivering the same true
                    // again, so each acceptance triggers OnAgreementAccepted once.
                    savedStateHandle.remove<Boolean>(TCPP_ACCEPTED_RESULT_KEY)
                }
            }
    }
}
