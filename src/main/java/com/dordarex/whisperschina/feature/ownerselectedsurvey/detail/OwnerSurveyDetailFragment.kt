/*
 * Hosts the survey detail screen: on creation it passes a feedback id from its arguments to the
 * Koin-provided view model, then renders a Compose entry point with the nav controller and that
 * model.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.route_annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "/owner_selected_survey/detail")
class OwnerSurveyDetailFragment : BaseSecondComposeFragment() {

    /**
     * Resolved lazily by Koin, so its first access happens in onCreate.
     */
    private val viewModel: OwnerSurveyDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists; with no arguments or no feedbackId key, setFeedbackId is
        // never called.
        arguments?.getString(ARG_FEEDBACK_ID)?.let(viewModel::setFeedbackId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OwnerSurveyDetailScreenEntry(
                    controller = findNavController(),
                    model = viewModel
                )
            }
        }
    }

    private companion object {
        const val ARG_FEEDBACK_ID = "feedbackId"
    }
}
