/*
 * Drives the joint-account management screen for one vehicle. It loads the owner and invitee list,
 * sends invitations and withdraws them, reporting progress as UI actions through a StateFlow and
 * the list itself through LiveData. The caller sets vin before calling queryUserListForPage, which
 * fills in the model code and name from the garage repository when needed and then queries the
 * invitation service. invite and withDraw each run in viewModelScope, emit a loading action first
 * and then a success or failure action. The last action stays in the flow until resetStateUiAction
 * clears it.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountUIAction.InviteFail
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountUIAction.InviteFailDialog
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountUIAction.InviteSuccess
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountUIAction.QueryListError
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountUIAction.QueryUserListLoading
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountUIAction.QueryUserListSuccess
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountUIAction.WithdrawError
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountUIAction.WithdrawSuccess
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wics.model.InvitationUserListBean
import com.dordarex.whisperschina.service.wics.model.InviteLearnMoreBean
import com.dordarex.whisperschina.service.wics.model.ManagerAccountUiData
import com.dordarex.whisperschina.service.wics.request.InvitationInviteRequest
import com.dordarex.whisperschina.service.wics.request.InvitationUserListRequest
import com.dordarex.whisperschina.service.wics.request.InvitationWithdrawRequest
import com.dordarex.whisperschina.service.wvcs.model.VinRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import unnamed.StringResourceIds7

open class ManagerAccountViewModel(
    private val garageRepository: IGarageRepository,
    private val inviteService: IInvitationCompositeService,
) : BaseViewModel() {

    /**
     * Must be set before queryUserListForPage or invite. When it is null, a load emits an
     * unknown-error action and invite returns without emitting anything.
     */
    var vin: String? = null
    /**
     * Cached after the first successful vehicle lookup, so later loads can skip fetching vehicles.
     */
    private var _modelCode: String? = null
    private var _modelName: String? = null
    private var _userListBean: InvitationUserListBean? = null
    val userListBean get() = _userListBean

    /**
     * Holds the refresh flag of the latest queryUserListForPage call. It is set before that call's
     * coroutine starts.
     */
    private var _refresh = false
    val refresh get() = _refresh

    private val _uiStateFlow = MutableStateFlow<UiAction?>(null)
    val uiStateFlow: StateFlow<UiAction?> get() = _uiStateFlow

    private var _mutableUiLiveData = MutableLiveData<ManagerAccountUiData>()
    val uiLiveData: LiveData<ManagerAccountUiData> get() = _mutableUiLiveData

    val modelCode get() = _modelCode

    val modelName get() = _modelName

    var vinRole = VinRole.PRIMARY

    private suspend fun queryUserList(vin: String) {
        // A missing model code is sent as an empty string.
        val userListRequest = InvitationUserListRequest(vin, modelCode ?: "")

        val res = inviteService.queryUserList(userListRequest)
        if (!res.isSuccess()) {
            sendUiAction(
                QueryListError(
                    msg = res.errorMsg,
                    isUnmappedError = res.messageKey == "iv_users_role_exception"
                )
            )
            return
        }

        val user = res.data?.data
        // This is assigned before the null check, so a null response also clears any previously
        // loaded bean.
        _userListBean = user
        if (user == null) {
            sendUiAction(QueryListError("", false))
            return
        }
        // The list is ordered as the owner bean, then each invitee, then the learn-more footer.
        // For example, two invitees produce four items.
        val list = mutableListOf<Any>()
        list.add(user)
        val inviteeList = user.inviteeList
        if (!inviteeList.isNullOrEmpty()) {
            for (invitee in inviteeList) {
                list.add(invitee)
            }
        }
        val inviteLearnMoreBean = InviteLearnMoreBean(
            maxSecondaryUSer = user.mappingCapacity,
            modelName = modelName
        )
        list.add(inviteLearnMoreBean)
        // The success action is emitted before the list is posted. postValue delivers the list on
        // the main thread later, so observers may see the action first.
        sendUiAction(QueryUserListSuccess)
        val uiData = ManagerAccountUiData(list)
        _mutableUiLiveData.postValue(uiData)
    }

    fun queryUserListForPage(showLoading: Boolean = true, refresh: Boolean = false) {
        _refresh = refresh
        viewModelScope.launch {
            if (showLoading) {
                sendUiAction(QueryUserListLoading)
            }
            queryVehicles()
        }
    }

    // Resolves the model of the current vehicle when it is not known yet, then loads the user list.
    private suspend fun queryVehicles() {
        val vin = this.vin
        if (vin == null) {
            sendUiAction(QueryListError(BaseApplication.get().getString(StringResourceIds7.unknown_error), false))
            return
        }

        val modelCode = this._modelCode
        val modelName = this._modelName
        // The vehicle fetch is skipped only when both the code and the name are non-blank. A blank
        // name alone forces a re-fetch.
        if (modelCode != null && modelCode.isNotNullAndNotBlank()) {
            if (modelName != null && modelName.isNotNullAndNotBlank()) {
                queryUserList(vin)
                return
            }
        }

        val ret = garageRepository.getVehicles(true)
        if (!ret.isSuccess()) {
            sendUiAction(
                QueryListError(ret.errorMsg, false)
            )
            return
        }

        val vehicles = ret.data?.data
        // If several vehicles share this vin, the last match is used.
        val invitedVehicle = vehicles?.findLast { it.vin == vin }
        // Only the code is checked here, so a null modelName is cached as is and causes another
        // fetch on the next load.
        if (invitedVehicle?.modelCode != null) {
            this._modelCode = invitedVehicle.modelCode
            this._modelName = invitedVehicle.modelName
            queryUserList(vin)
        } else {
            // This error is flagged as unmapped.
            sendUiAction(
                QueryListError(
                    BaseApplication.get()
                        .getString(StringResourceIds7.common_server_error),
                    true
                )
            )
        }
    }

    /**
     * StateFlow drops a value equal to the current one. An action emitted twice in a row therefore
     * reaches collectors once unless resetStateUiAction runs in between.
     */
    override suspend fun sendUiAction(uiAction: UiAction) {
        _uiStateFlow.emit(uiAction)
    }

    fun invite(inviteeMobile: String) {
        viewModelScope.launch {
            // An empty vin or mobile number ends the call without any UI action.
            if (vin.isNullOrEmpty() || inviteeMobile.isEmpty()) {
                return@launch
            }

            // The model code comes only from an earlier list load; invite never fetches it.
            if (modelCode.isNullOrEmpty()) {
                return@launch
            }
            sendUiAction(QueryUserListLoading)
            val ret = inviteService.invite(
                InvitationInviteRequest(
                    inviteeMobile = inviteeMobile,
                    vin = vin!!,
                    modelCode = modelCode!!,
                )
            )
            if (ret.isSuccess()) {
                // Only an explicit true counts as success. A false or null payload shows the fail
                // dialog with default data.
                val isSuccess = ret.data?.data == true
                if (isSuccess) {
                    sendUiAction(InviteSuccess)
                } else {
                    sendUiAction(InviteFailDialog(InviteeFailDialogData()))
                }
            } else {
                // With a message key, the dialog content is built from it. Without a key, only the
                // error text is reported.
                if (ret.hasMessageKey()) {
                    val data = getInviteDialogData(ret.messageKey)
                    sendUiAction(InviteFailDialog(data))
                } else {
                    sendUiAction(InviteFail(ret.errorMsg))
                }
            }
        }
    }

    fun resetStateUiAction() {
        // Clearing to null lets the next emission of the same action reach collectors again.
        _uiStateFlow.value = null
    }

    fun withDraw(invitationId: String) {
        viewModelScope.launch {
            sendUiAction(QueryUserListLoading)
            val ret = inviteService.withDraw(
                InvitationWithdrawRequest(invitationId = invitationId)
            )
            if (ret.isSuccess()) {
                sendUiAction(WithdrawSuccess)
                // The reload runs in its own coroutine, shows loading again and records refresh as
                // false.
                queryUserListForPage(true, false)
            } else {
                sendUiAction(WithdrawError(ret.errorMsg))
            }
        }
    }
}
