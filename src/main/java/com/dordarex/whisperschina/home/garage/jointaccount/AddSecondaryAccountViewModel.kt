/*
 * Runs the invite-a-secondary-account screen, where the user must accept the latest terms
 * documents before an invitation is sent. fetchLatestDocuments must run first: it stores the
 * documents for the feature in latestDocuments. acceptDocuments then reads the stored
 * documentVersion, accepts it through wccsService and, on success, hands off to the base class's
 * requestSendInvitation. The send button is enabled only while the phone number has valid syntax
 * and the checkbox is ticked.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.myjetpackapplication.extensions.isInputValidPhoneSyntax
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import kotlinx.coroutines.launch

class AddSecondaryAccountViewModel(
    iccService: IInvitationCompositeService,
    private val wccsService: IWCCSService,
    private val secretKeyRepository: ISecretKeyRepository
) : BaseAddSecondaryAccountViewModel(iccService, secretKeyRepository) {

    private val iccService: IInvitationCompositeService

    var checkBoxSelected: Boolean = false
        set(value) {
            field = value
            // Recomputes the button state on every assignment, so ticking or unticking takes
            // effect at once.
            updateSendBtnStatus()
        }

    /**
     * The same feature key is sent to both the fetch and the accept call.
     */
    private var feature = "RR_LMM_INVITER"
    private val _latestDocuments = MutableLiveData<LatestDocumentBean?>()
    val latestDocuments: LiveData<LatestDocumentBean?> = _latestDocuments

    init {
        this.iccService = iccService
    }

    fun acceptDocuments() {
        viewModelScope.launch {
            sendUiAction(AddSecondaryAccountAction.ShowLoading)
            val documentVersion = latestDocuments.value?.documentVersion
            // Covers documents that were never fetched, a null document and an empty version: it
            // shows the generic fail dialog and skips the accept call.
            if (documentVersion.isNullOrEmpty()) {
                sendUiAction(
                    ManagerAccountUIAction.InviteFailDialog(
                        InviteeFailDialogData()
                    )
                )
                return@launch
            }

            val response = wccsService.tcAccept(documentVersion, feature)
            if (response.isSuccess) {
                requestSendInvitation()
            } else {
                // Responses that have a message key get the generic dialog, while the others show
                // the server's errorMsg.
                val isEncrypt = response.hasMessageKey()
                if (isEncrypt) {
                    sendUiAction(
                        ManagerAccountUIAction.InviteFailDialog(
                            InviteeFailDialogData()
                        )
                    )
                } else {
                    sendUiAction(ManagerAccountUIAction.InviteFail(response.errorMsg))
                }
            }
        }
    }

    fun fetchLatestDocuments() {
        viewModelScope.launch {
            sendUiAction(AddSecondaryAccountAction.ShowLoading)
            val result = wccsService.getLatestDocuments(feature)
            if (result.isSuccess) {
                // A successful response with no data stores null, so a later acceptDocuments stops
                // at the version check.
                _latestDocuments.value = result.data?.data
            } else {
                sendUiAction(AddSecondaryAccountAction.LatestDocumentsFail)
            }
        }
    }

    override fun updateSendBtnStatus() {
        sendBtnEnable.value = (inviteeMobile.isInputValidPhoneSyntax() && checkBoxSelected)
    }
}
