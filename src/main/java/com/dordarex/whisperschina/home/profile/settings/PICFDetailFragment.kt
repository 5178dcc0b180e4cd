package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.navigation.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.route_annotation.Route
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.JsonConverter
import unnamed.StringResourceIds7
import unnamed.TypeReference

@Route(
    viewPage = "profile/picfDetail"
)
class PICFDetailFragment : BaseSecondComposeFragment() {
    private val viewModel by viewModel<PICFDetailViewModel>()

    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("picf_title") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            PICFDetailScreen(
                viewModel = viewModel,
                title = title, onBack = {
                    findNavController().popBackStack()
                },
                onSelected = {
                    showSelectDialog()
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // withStarted waits until the fragment is STARTED, then runs the query once for this
            // launch. A missing title is queried as an empty string.
            withStarted {
                viewModel.queryDetail(title)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment drops below RESUMED and restarts on each resume.
            // The loading indicator is then set again from the current state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    if (state.loading) {
                        activity?.setLoading()
                    } else {
                        activity?.setLoadingFinished()
                    }
                }
            }
        }
        observeUiAction(viewModel) { action ->
            showToastAction(this, action)
        }
    }

    private fun showSelectDialog() {
       val dialog= FrequencySelectDialog()
        // The dialog receives the available intervals as a JSON string list
        dialog.arguments= bundleOf("frequencyList" to JsonConverter().toJson(viewModel.uiState.value?.pageData?.frequency?.map {
            it.interval
        } ?: arrayListOf(), object : TypeReference<List<String>>() {}.type))
        dialog.setOnFrequencySelect {
           viewModel.selected(it)
        }
        dialog.show(childFragmentManager,"frequencyDialog")
        // Back presses and outside touches do not dismiss the dialog.
        dialog.isCancelable=false
    }

    companion object {
        /**
         * Action types other than these two are ignored. Query-limit text comes from a string
         * resource, and query-error text comes from the action.
         */
        fun showToastAction(fragment: PICFDetailFragment, action: UiAction) {
            when (action) {
                is PICFToastUiAction.QueryErrorToastAction -> {
                    fragment.requireContext().showToast(action.msg)
                }
                is PICFToastUiAction.QueryLimitToastAction -> {
                    fragment.requireContext().showToast(fragment.getString(StringResourceIds7.personal_information_collection_frequency_query_limit))

                }
            }
        }
    }

}
