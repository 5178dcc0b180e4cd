/*
 * Loads an invitation by id, routes it by its status flags, and for open invitations builds a
 * terms selection state from the latest legal documents of a fixed feature list. getInvitation is
 * the entry point and hands open invitations to fetchLatestDocuments, which fills
 * invitationTermsUiState before it publishes invitationData. onInvitationTermsEvent then edits the
 * selected feature names in that shared state. acceptDocuments reads the loaded groups from the
 * same state, so it has nothing to submit until documents have been fetched.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.GlobalValues
import com.dordarex.whisperschina.home.garage.cdp.RNRTermsEvent
import com.dordarex.whisperschina.home.garage.cdp.RNRTermsUiState
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.service.wccs.model.LegalDocAccept
import com.dordarex.whisperschina.service.wccs.model.toLatestDocumentWithFeatureNames
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wics.model.InvitationDataBean
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class InvitationDetailViewModel(
    private val iccService: IInvitationCompositeService,
    private val wccsService: IWCCSService
) : BaseInvitationDetailViewModel(iccService, wccsService) {

    /**
     * The same list drives both the document request and the grouping in createTermsState, with
     * "RR_LMM_INVITEE" first and the connected entries after it.
     */
    private val features = arrayListOf("RR_LMM_INVITEE", *GlobalValues.ConnectedTC.CONNECTED_LIST.toTypedArray())
    val invitationTermsUiState = MutableLiveData(RNRTermsUiState())

    override fun getInvitation(id: String) {
        viewModelScope.launch {
            val resource = iccService.queryInvitationById(id)
            if (resource.isSuccess()) {
                val invitation = resource.data?.data
                // Branch order matters: an invitation that is both open and accepted takes the
                // terms path. A null invitation falls through to else and publishes null.
                when {
                    // The invitation is unopened, user need to review terms and conditions
                    invitation?.isOpen == true -> {
                        // For open invitations, invitationData is published only after the
                        // documents load, so a document failure leaves it unset.
                        fetchLatestDocuments(invitation)
                    }

                    // The invitation has been accepted
                    invitation?.isAccept == true -> {
                        sendUiAction(InvitationAction.InvitationAccept(invitation.vin))
                    }

                    // The invitation has been redeemed
                    invitation?.isRedeemed == true -> {
                        sendUiAction(InvitationAction.InvitationRedeemed(invitation))
                    }

                    else -> {
                        invitationData.value = invitation
                    }
                }
            } else {
                sendUiAction(InvitationAction.InvitationFail(resource.errorMsg))
            }
        }
    }

    /**
     * Fetch the latest documents of all features and build the terms state
     */
    private fun fetchLatestDocuments(invitation: InvitationDataBean) {
        viewModelScope.launch {
            val resource = wccsService.getMultiLatestDocuments(features)
            if (resource.isSuccess()) {
                // Missing data is treated as an empty map, which yields no groups.
                val docBeans = resource.data?.data ?: emptyMap()
                // Reuses the current state so earlier selections survive a reload. The fresh state
                // is used only when the value is null.
                invitationTermsUiState.value =
                    invitationTermsUiState.value?.let { createTermsState(docBeans, it) }
                        ?: createTermsState(docBeans, RNRTermsUiState())
                invitationData.value = invitation
            } else {
                sendUiAction(InvitationAction.LatestDocumentsFail)
            }
        }
    }

    private fun createTermsState(
        documentsMap: Map<String, LatestDocumentBean>,
        previousTermsState: RNRTermsUiState
    ): RNRTermsUiState {
        val groups = documentsMap.toLatestDocumentWithFeatureNames(features)
        val allNames = groups.map { it.featureName }.toSet()
        // Drops selections whose feature is no longer offered. For example, previous {A, B} with
        // groups {B, C} gives {B}.
        val selectedNames = previousTermsState.selectedFeatureNames.intersect(allNames)
        return RNRTermsUiState(
            groups = groups,
            selectedFeatureNames = selectedNames
        )
    }

    /**
     * Update the selected features for a terms event
     */
    fun onInvitationTermsEvent(event: RNRTermsEvent) {
        val state = invitationTermsUiState.value ?: RNRTermsUiState()
        val groups = state.groups
        // Events that arrive before any groups are loaded are ignored.
        if (groups.isEmpty()) return
        val selectedNames = state.selectedFeatureNames
        val newSelectedNames = when (event) {
            is RNRTermsEvent.ToggleAll -> {
                if (event.selected) {
                    groups.map { it.featureName }.toSet()
                } else {
                    emptySet()
                }
            }

            is RNRTermsEvent.ToggleItem -> {
                if (event.selected) {
                    // Set arithmetic makes repeated toggles harmless: adding a present name or
                    // removing an absent one leaves the set unchanged. The name is not checked
                    // against groups.
                    selectedNames + event.featureName
                } else {
                    selectedNames - event.featureName
                }
            }
        }
        // copy keeps the groups and replaces only the selection.
        invitationTermsUiState.value = state.copy(selectedFeatureNames = newSelectedNames)
    }

    /**
     * Accept terms
     */
    fun acceptDocuments(id: String) {
        viewModelScope.launch {
            val accepts =
                (invitationTermsUiState.value ?: RNRTermsUiState()).groups.map {
                    LegalDocAccept(
                        version = it.getDocumentVersion(),
                        featureName = it.featureName
                    )
                }
            val resource = wccsService.multiAccept(accepts)
            if (resource.isSuccess()) {
                // The invitation is accepted only after every document acceptance succeeds.
                acceptInvitations(id)
            } else {
                sendUiAction(InvitationAction.LatestDocumentsAcceptFail(resource.errorMsg))
            }
        }
    }
}
