/*
 * Removes a co-user from a vehicle through the invitation service and reports each step as a UI
 * action on a StateFlow. unbindSecondary launches a coroutine in viewModelScope. It checks its
 * inputs, emits the loading state, awaits the service call, records an analytics event, then emits
 * success or failure. Callers should call resetStateUiAction after handling a result.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wics.model.InviteeRole
import com.dordarex.whisperschina.service.wics.request.UnbindSecondaryRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RemovalCoUserViewModel(
    private val inviteService: IInvitationCompositeService,
) : BaseViewModel() {

    internal sealed class RemovalUiAction : UiAction {
        object RemovalSuccess : RemovalUiAction()
        object RemovalLoading : RemovalUiAction()
        data class RemovalFail(val msg: String) : RemovalUiAction()
    }

    /**
     * Null means no action is pending. StateFlow skips values equal to the current one, so a
     * second RemovalSuccess reaches collectors only after a reset to null.
     */
    private val _uiStateFlow = MutableStateFlow<UiAction?>(null)
    val uiStateFlow: StateFlow<UiAction?> = _uiStateFlow

    fun resetStateUiAction(){
        _uiStateFlow.value = null
    }

    public override suspend fun sendUiAction(action: UiAction) {
        _uiStateFlow.emit(action)
    }



    fun unbindSecondary(vin: String, inviteeMobile: String, inviteeRole: InviteeRole?) {
        viewModelScope.launch {
            // An empty vin or mobile fails at once with an empty message, and the service is never
            // called.
            if (vin.isEmpty() || inviteeMobile.isEmpty()){
                sendUiAction(RemovalUiAction.RemovalFail(""))
                return@launch
            }
            sendUiAction(RemovalUiAction.RemovalLoading)
            val result = inviteService.unbindSecondary(
                UnbindSecondaryRequest(
                    vin, inviteeMobile,
                )
            )
            // Tracking runs before the outcome is emitted, for both success and failure. A null
            // error code gives a null error ID.
            trackDelete(result.errorCode()?.toString(), inviteeRole)
            if (result.isSuccess()) {
                sendUiAction(RemovalUiAction.RemovalSuccess)
            } else {
                sendUiAction(RemovalUiAction.RemovalFail(result.errorMsg))
            }
        }
    }

    fun trackDelete(errorId: String?, inviteeRole: InviteeRole?) {

        // A null or unlisted role falls through to "other".
        val accountStatus = when (inviteeRole) {
            InviteeRole.SECONDARY -> "Co-user"
            InviteeRole.AOV -> "AOV"
            else -> "other"
        }
        CountLyCommonEventBuilder(
            eventName = "delete users",
            featureGroup = "lmm",
            tabName = "garage",
            viewName = "lmm:userMgmt",
            eventEffect = "Delete users from list"
        ).addSegments("Account status", accountStatus)
            .setErrorID(errorId)
            .build().record()
    }

}
