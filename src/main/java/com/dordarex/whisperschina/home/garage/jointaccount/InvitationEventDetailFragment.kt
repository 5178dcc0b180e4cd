/*
 * Shows an invitation's open state with a Compose terms section and accepts the invitation once
 * the user confirms. When the base class calls showOpenUI, the confirm button starts disabled and
 * the view model's terms state is observed. Each state re-renders the terms view and enables
 * confirm only when every term is selected. Term events go back to the view model, and document
 * taps open a policy dialog.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.example.myjetpackapplication.extensions.setLoading
import com.dordarex.whisperschina.home.garage.cdp.RNRTermsEvent
import com.dordarex.whisperschina.home.garage.cdp.RNRTermsSectionView
import com.dordarex.whisperschina.home.garage.cdp.RNRTermsUiState
import com.dordarex.whisperschina.policy.PolicyDetailDialogFragment
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.model.Document
import com.dordarex.whisperschina.service.wics.model.InvitationDataBean

@Route(viewPage = "joint/invitationDetail")
class InvitationEventDetailFragment : BaseInvitationEventDetailFragment() {

    /**
     * Replaces the whole composition on each state, and remember keyed on the fragment keeps both
     * callbacks as the same objects across recompositions.
     */
    private fun renderTermsState(fragment: InvitationEventDetailFragment, state: RNRTermsUiState) {
        binding.layoutStatusOpenItem.btnConfirm.isEnabled = state.allSelected
        binding.layoutStatusOpenItem.termsComposeView.setContent {
            RNRTermsSectionView(
                state = state,
                onEvent = remember(fragment) {
                    { event: RNRTermsEvent ->
                        fragment.viewModel.onInvitationTermsEvent(event)
                    }
                },
                onDocumentClick = remember(fragment) { fragment::showPolicyDetailFragment }
            )
        }
    }

    override fun invitationConfirm() {
        requestAccept()
    }

    private fun requestAccept() {
        // With no invitation id nothing happens, not even the loading indicator.
        viewModel.invitationId?.let { invitationId ->
            activity?.setLoading()
            viewModel.acceptDocuments(invitationId)
        }
    }

    override fun showOpenUI(invitationData: InvitationDataBean) {
        super.showOpenUI(invitationData)
        // Stays disabled until the first terms state arrives and renderTermsState sets it.
        binding.layoutStatusOpenItem.btnConfirm.isEnabled = false
        binding.layoutStatusOpenItem.termsComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        viewModel.invitationTermsUiState.observe(viewLifecycleOwner) { state ->
            renderTermsState(this, state)
        }
    }

    fun showPolicyDetailFragment(doc: Document) {
        val dialogFragment = PolicyDetailDialogFragment()
        dialogFragment.arguments = doc.detailArgument
        // showNow commits at once, so a second tap finds this tag and does not stack another
        // dialog.
        if (childFragmentManager.findFragmentByTag("policyDetailDialogFragment") == null) {
            dialogFragment.showNow(childFragmentManager, "policyDetailDialogFragment")
        }
    }

    companion object {
        fun toInvitationDetail(invitationId: String): Bundle {
            return BaseInvitationEventDetailFragment.toInvitationDetail(invitationId)
        }
    }
}
