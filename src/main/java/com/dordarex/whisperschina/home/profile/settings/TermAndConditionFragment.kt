/*
 * Shows two lists of policy documents, a common set and a connected set, loaded through
 * PolicyViewModel, and opens a detail screen when an item is tapped. On view creation the fragment
 * adds the toolbar, binds the adapters and LiveData observers, subscribes to the view model's UI
 * actions, and then starts the fetch. The fetch callbacks switch between a loading state and a
 * visible list. A GetDocumentError action replaces the list with an error view whose retry runs
 * the same fetch again.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentProfileSettingTermsBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.policy.PolicyRecyclerViewAdapter
import com.dordarex.whisperschina.policy.PolicyViewModel
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "profile/TCPP")
class TermAndConditionFragment : BaseSecondFragment<FragmentProfileSettingTermsBinding>(FragmentProfileSettingTermsBinding::inflate) {

    override fun countlyView(): CountlyView {
        return ProfileView.getCountyView(ProfileView.Type.TC_PP)
    }

    private val policyViewModel: PolicyViewModel by viewModel()
    /**
     * Each list gets its own adapter instance, so updating one list never changes the other.
     */
    private val commonAdapter = PolicyRecyclerViewAdapter()
    private val connectedTCAdapter = PolicyRecyclerViewAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            addToolbarWithPressHandler(toolbar)
            // The adapters, data observers and UI-action observer are set up before getData, so
            // results and errors from the fetch have somewhere to go.
            initListener()
            initUiAction()
            getData()
        }
    }

    private fun initUiAction() {
        observeUiAction(policyViewModel) { uiActionEvent ->
            handleUiAction(uiActionEvent)
        }
    }

    private fun showLoading() {
        activity?.setLoading()
        // The scroll view stays hidden until the fetch's second callback shows it again, so lists
        // are not shown while loading.
        binding.scrollView.hideUi()
    }

    private fun getData() {
        // The first callback starts loading. The second ends loading, clears any error view and
        // reveals the lists. The third only ends the loading indicator and leaves the scroll view
        // as it is.
        policyViewModel.fetchDocumentsMerged(
            { showLoading() },
            {
                activity?.setLoadingFinished()
                hideErrorView(binding.scrollView)
                binding.scrollView.showUi()
            },
            { activity?.setLoadingFinished() }
        )
    }


    private fun initListener() {
        binding.rlCommonTermsList.adapter = commonAdapter
        binding.connectedTCList.adapter = connectedTCAdapter

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // rather than when the fragment is.
        policyViewModel.featureDocumentData.observe(viewLifecycleOwner) {
            onCommonDocumentsChanged(it)
        }
        policyViewModel.connectedDocument.observe(viewLifecycleOwner) {
            onConnectedDocumentsChanged(it)
        }
        commonAdapter.setOnItemClick { position, document ->
            navigateToCommonTermDetail(position, document)
        }
        connectedTCAdapter.setOnItemClick { position, document ->
            navigateToConnectedTermDetail(position, document)
        }
    }

    private fun onConnectedDocumentsChanged(lastestDocuments: List<Document>?) {
        // A null connected list clears the adapter to empty.
        connectedTCAdapter.setData(lastestDocuments ?: emptyList())
    }

    private fun onCommonDocumentsChanged(lastest: LatestDocumentBean?) {
        // A null bean or null documents leaves the common list unchanged, unlike the connected
        // list.
        lastest?.documents?.let { commonAdapter.setData(it) }
    }

    private fun handleUiAction(uiAction: UiAction) {
        when (uiAction) {
            is PolicyViewModel.PolicyAction.GetDocumentError -> {
                // Retrying calls getData, which hides the list and shows loading again. Any other
                // UI action is ignored.
                showErrorView(binding.scrollView) { getData() }
            }

            else -> {}
        }
    }

    /**
     * Both lists open the same destination, termsDetailFragment, with the tapped document's
     * detailArgument.
     */
    private fun navigateToCommonTermDetail(position: Int, document: Document) {
        with(NavControllerExtension) {
            findNavController()
                    .navigateSafe(R.id.termsDetailFragment, document.detailArgument)
        }
    }

    private fun navigateToConnectedTermDetail(position: Int, document: Document) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                    R.id.termsDetailFragment,
                    document.detailArgument
            )
        }
    }
}
