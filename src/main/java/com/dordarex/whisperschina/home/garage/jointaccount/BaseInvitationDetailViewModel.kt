/*
 * Holds one invitation's details and turns accept and reject calls on the invitation service into
 * InvitationAction events for the screen. Subclasses load the invitation in getInvitation and
 * publish it through invitationData. The accept and reject methods take the invitation id as an
 * argument and report the result in the same way.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wics.model.InvitationDataBean
import kotlinx.coroutines.launch

abstract class BaseInvitationDetailViewModel(
    private val iccService: IInvitationCompositeService,
    private val wccsService: IWCCSService
) : BaseViewModel() {
    var invitationId: String? = null
    val invitationData = MutableLiveData<InvitationDataBean>()

    abstract fun getInvitation(id: String)

    fun acceptInvitations(id: String) {
        viewModelScope.launch {
            val result = iccService.accept(id)
            if (result.isSuccess()) {
                // The vin comes from whatever invitationData holds when the call finishes. It is
                // null if the invitation was never loaded.
                sendUiAction(InvitationAction.AcceptSuccess(invitationData.value?.vin))
            } else {
                // Accept and reject failures share one action type and carry the service's error
                // message.
                sendUiAction(InvitationAction.AcceptOrRejectFail(result.errorMsg))
            }
        }
    }

    fun rejectInvitations(id: String) {
        viewModelScope.launch {
            val result = iccService.reject(id)
            if (result.isSuccess()) {
                sendUiAction(InvitationAction.RejectSuccess)
            } else {
                sendUiAction(InvitationAction.AcceptOrRejectFail(result.errorMsg))
            }
        }
    }
}
