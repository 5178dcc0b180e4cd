/*
 * Shows a paged list of operator qualifications and opens the detail screen for a tapped item.
 * Paged data flows from the view model's qualification flow into the adapter through submitData. A
 * load-state footer offers a retry for failed later pages. UI actions from the same view model
 * switch between the list and a full error view. The adapter must be assigned in onViewCreated
 * before the collector, the UI-action observer or any click handler uses it.
 */
package com.dordarex.whisperschina.home.profile.settings.qalification

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.R
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentQualificationListBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.homepage.category.LoadMoreWithTextAdapter
import com.dordarex.whisperschina.route_annotation.Route
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * qualification list page
 */
@Route(viewPage = "profile/operatorQualification")
class OperatorQualificationFragment :
    BaseSecondFragment<FragmentQualificationListBinding>(FragmentQualificationListBinding::inflate) {
    /**
     * Assigned in onViewCreated; every use is in a lambda or call made after that assignment.
     */
    private lateinit var qualificationAdapter: OperatorQualificationAdapter
    private val qualificationViewModel: OperatorQualificationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        // The lambda reads qualificationAdapter only when the footer's retry is clicked, so
        // building the footer before the assignment on the next line does not touch the unset
        // field.
        val footerAdapter = LoadMoreWithTextAdapter { qualificationAdapter.retry() }
        qualificationAdapter = OperatorQualificationAdapter()
        // The tapped bean goes into the bundle under QUALIFICATION, which the detail fragment
        // reads back in its onCreate with getParcelable.
        qualificationAdapter.onItemClick = {
            findNavController().navigateSafe(
                R.id.operatorQalificationDetailFragment,
                bundleOf(OperatorQualificationDetailFragment.QUALIFICATION to it)
            )
        }
        // withLoadStateFooter returns a ConcatAdapter that appends the footer, which reflects the
        // adapter's append load state.
        binding.rlQalification.adapter = qualificationAdapter.withLoadStateFooter(footerAdapter)
        initListener()
        subscribeUiAction()
    }

    private fun initListener() {
        // Scoped to the view lifecycle, so collection ends when the view is destroyed;
        // collectLatest cancels a running submitData when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            qualificationViewModel.qualification.collectLatest {
                qualificationAdapter.submitData(it)
            }
        }
    }

    private fun subscribeUiAction() {
        observeUiAction(qualificationViewModel) { uiAction ->
            activity?.setLoadingFinished()
            // Loading is cleared for every UI action, whatever its type.
            if (uiAction is OperatorQualificationViewModel.OperatorUIAction.ContentListError && uiAction.page == 1) {
                // A first-page error hides the list so the error view takes its place; a later
                // page's error stays in the footer. Retry shows loading and reloads from the start.
                binding.rlQalification.hideUi()
                showErrorView(binding.rlQalification) {
                    activity?.setLoading()
                    qualificationAdapter.refresh()
                }
            } else if (uiAction is OperatorQualificationViewModel.OperatorUIAction.ContentListSuccess) {
                // Success removes any error view and shows the list again after a first-page error
                // hid it.
                hideErrorView(binding.rlQalification)
                binding.rlQalification.showUi()
            }
        }
    }
}
