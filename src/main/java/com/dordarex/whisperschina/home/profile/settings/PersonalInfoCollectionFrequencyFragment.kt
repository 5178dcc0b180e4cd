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
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "profile/picf")
class PersonalInfoCollectionFrequencyFragment : BaseSecondComposeFragment() {

    internal val viewModel by viewModel<PersonalInfoCollectionFrequencyViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PICFScreen(
                    viewModel = viewModel,
                    onItemClick = { picf ->
                        findNavController().navigateByPath(
                            "profile/picfDetail",
                            args = bundleOf("picf_title" to picf)
                        )
                    },
                    onBackClick = {
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the fragment's scope, not the view's, so the query survives view teardown.
        // It waits until the fragment is at least STARTED and runs again each time the view is
        // recreated.
        lifecycleScope.launch {
            lifecycle.withStarted {
                viewModel.queryPICFList()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, launched in the view lifecycle's scope
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    if (state.loading) {
                        // Safe calls skip the indicator update when the fragment is no longer
                        // attached.
                        activity?.setLoading()
                    } else {
                        activity?.setLoadingFinished()
                    }
                }
            }
        }
        observeUiAction(viewModel) {
            // Only the query-error action shows a toast; every other action is ignored.
            when (it) {
                is PICFToastUiAction.QueryErrorToastAction -> {
                    requireContext().showToast(it.msg)
                }

                else -> {}
            }
        }
    }
}
