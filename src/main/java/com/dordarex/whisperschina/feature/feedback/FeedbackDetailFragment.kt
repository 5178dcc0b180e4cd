package com.dordarex.whisperschina.feature.feedback

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.FeedbackItemBean
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "/feedback/detail")
class FeedbackDetailFragment : BaseSecondComposeFragment() {

    /**
     * Set only when a full FeedbackItemBean arrives in the arguments.
     */
    private var fromSubmit = false

    override fun countlyView(): CountlyView {
        return CountCommonView(
            tabName = "feedback",
            viewName = "feedback:detail",
            viewScene = ""
        )
    }

    val viewModel: FeedbackDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        with(arguments){
            val id: String? = this?.getString("feedbackId")
            // API 33 added the typed getParcelable. Older versions need the untyped call.
            val feedback: FeedbackItemBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this?.getParcelable("feedbackDetail", FeedbackItemBean::class.java)
            } else {
                this?.getParcelable("feedbackDetail")
            }
            // Both arguments may be present, and the detail is set before the id. With neither,
            // the view model is left untouched.
            feedback?.let {
                fromSubmit = true
                viewModel.setFeedbackDetail(it)
            }
            id?.let {
                viewModel.setFeedBackId(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Back from the screen pops this fragment off the navigation stack.
                FeedbackDetailScreen(viewModel){ findNavController().popBackStack() }
            }
        }
    }


}
