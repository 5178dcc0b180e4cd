/*
 * Loads a vehicle's invitation history, builds the status tabs from it, filters the list per tab
 * and sends invitations again. queryInvitationHistory stores the list in inviteeList and then runs
 * filterData, which rebuilds hasDataStatusList and publishes the set of statuses found. The UI
 * then reads each tab's rows through getMutableInviteeList. To invite again,
 * clickBtnToInviteUserAgain first makes sure modelCode and modelName are cached.
 * requestSendInvitation needs vin and modelCode set beforehand, and after a success it reloads the
 * history.
 */
package com.dordarex.whisperschina.home.garage.jointaccount.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.garage.jointaccount.InviteeFailDialogData
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountUIAction
import com.dordarex.whisperschina.home.garage.jointaccount.getInviteDialogData
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wics.model.InviteeHistoryBean
import com.dordarex.whisperschina.service.wics.request.InvitationInviteRequest

import kotlinx.coroutines.launch

class InvitationHistoryViewModel(private val iccService: IInvitationCompositeService) : BaseViewModel() {

    var vin: String? = null
    var modelCode: String? = null
    var modelName: String? = null

    val inviteeList = MutableLiveData<List<InviteeHistoryBean>>()

    private val statusTabNameAll = "ALL"
    /**
     * The order of this list sets the tab order after the ALL tab.
     */
    private val allStatusList = arrayListOf("WITHDRAWN", "EXPIRED", "REJECTED", "REDEEMED")

    /**
     * Holds only ALL until the first history load.
     */
    val hasDataStatusList = arrayListOf(statusTabNameAll)
    val liveDataStatusList = MutableLiveData<HashSet<String>>()
    val statusTabLayoutShow = MutableLiveData<Boolean>()

    /**
     * Example: statuses EXPIRED, REDEEMED, EXPIRED give the set {EXPIRED, REDEEMED} and the tabs
     * [ALL, EXPIRED, REDEEMED]. No statuses leave the tab list empty. Statuses outside
     * allStatusList go into the published set but never become tabs.
     */
    private fun filterData(dataList: List<InviteeHistoryBean>) {
        val hasDataList = HashSet<String>()

        hasDataStatusList.clear()
        dataList.forEach {
            it.status?.let { nnStatus -> hasDataList.add(nnStatus) }
        }

        allStatusList.forEach {
            if (hasDataList.contains(it))
                hasDataStatusList.add(it)
        }

        // With one status present, that entry is replaced by ALL, so only a single ALL tab
        // remains.
        if (hasDataStatusList.size == 1)
            hasDataStatusList[0] = statusTabNameAll
        else if (hasDataStatusList.size > 1)
            hasDataStatusList.add(0, statusTabNameAll)

        liveDataStatusList.value = hasDataList
    }

    private fun getInvitationData(data: InviteeHistoryBean) {
        viewModelScope.launch {
            // A null or empty id sends a failure with an empty message and makes no request.
            val invitationId = data.invitationId?.takeIf { it.isNotEmpty() } ?: run {
                sendUiAction(InvitationHistoryAction.InvitationModelCodeFail(""))
                return@launch
            }

            val response = iccService.queryInvitationById(invitationId)
            // Succeeds only when the call succeeds and its payload is present. The model code and
            // name are then cached, so later clicks skip this query.
            if (response.isSuccess && response.data?.data != null) {
                val invitationData = response.data?.data
                modelCode = invitationData?.modelCode
                modelName = invitationData?.modelName
                sendUiAction(InvitationHistoryAction.BtnToInviteUserAgain(data))
            } else {
                sendUiAction(InvitationHistoryAction.InvitationModelCodeFail(response.errorMsg))
            }
        }
    }


    fun clickBtnToInviteUserAgain(data: InviteeHistoryBean) {
        viewModelScope.launch {
            // If either value is missing, a lookup runs. getInvitationData launches its own
            // coroutine, so this returns before the lookup finishes.
            if (modelCode.isNullOrEmpty() || modelName.isNullOrEmpty())
                getInvitationData(data)
            else {
                sendUiAction(InvitationHistoryAction.BtnToInviteUserAgain(data))
            }
        }
    }

    /**
     * ALL returns the whole list unfiltered. Before the first load, the result is null for every
     * tab.
     */
    fun getMutableInviteeList(statusType: String): List<InviteeHistoryBean>? {
        val sourceList = inviteeList.value

        if (statusType == statusTabNameAll)
            return sourceList

        return sourceList?.filter { it.status == statusType }
    }

    /**
     * Returns an empty string when the key has no mapped string resource.
     */
    fun getTitle(statusKey: String): String {
        val titleId = InvitationHistoryData.invitationStatusTitle[statusKey]
        titleId?.let {
            return BaseApplication.get().getString(it)
        }

        return ""
    }

    fun queryInvitationHistory(vin: String) {
        viewModelScope.launch {
            val response = iccService.queryInvitationHistory(vin)
            if (response.isSuccess) {
                // If the payload is null, the list becomes null and filterData is skipped, so the
                // tabs keep their earlier state while success is still sent.
                inviteeList.value = response.data?.data
                inviteeList.value?.let {
                    filterData(it)
                }
                sendUiAction(InvitationHistoryAction.InvitationHistorySuccess)
            } else {
                // The second flag is true only when the message key is "iv_not_main_exception".
                sendUiAction(
                    InvitationHistoryAction.InvitationHistoryFail(
                        response.errorMsg,
                        response.messageKey == "iv_not_main_exception"
                    )
                )
            }
        }
    }

    fun requestSendInvitation(invitee: InviteeHistoryBean) {
        viewModelScope.launch {
            // Local copies let the null checks smart-cast, so the request uses the values that
            // were checked.
            val vin = vin
            val modelCode = modelCode
            if (vin.isNullOrEmpty() || modelCode.isNullOrEmpty()) {
                sendUiAction(ManagerAccountUIAction.InviteFail(""))
                return@launch
            }
            // A null mobile ends the call without sending any action.
            val inviteeMobile = invitee.getInviteeMobile() ?: return@launch
            val requestBean = InvitationInviteRequest(inviteeMobile, vin, modelCode)
            val response = iccService.invite(requestBean)
            if (response.isSuccess) {
                // If the call succeeds but the result is not true, a failure dialog with default
                // data is shown.
                if (true == response.data?.data) {
                    sendUiAction(ManagerAccountUIAction.InviteSuccess)
                    // Reloading the history re-runs filterData, so the tabs reflect the new
                    // invitation.
                    queryInvitationHistory(vin)
                } else {
                    sendUiAction(ManagerAccountUIAction.InviteFailDialog(InviteeFailDialogData()))
                }
            } else {
                // With a message key, the dialog content comes from getInviteDialogData. Without
                // one, only the error text is shown.
                if (response.hasMessageKey()) {

                    val dialogData = getInviteDialogData(response.messageKey)
                    sendUiAction(ManagerAccountUIAction.InviteFailDialog(dialogData))
                } else
                    sendUiAction(ManagerAccountUIAction.InviteFail(response.errorMsg))
            }
        }
    }

    sealed class InvitationHistoryAction : UiAction {
        data class BtnToInviteUserAgain(val bean: InviteeHistoryBean) : InvitationHistoryAction()
        data class InvitationModelCodeFail(val msg: String) : InvitationHistoryAction()
        object InvitationHistorySuccess : InvitationHistoryAction()
        data class InvitationHistoryFail(val msg: String, val isUnmappedError: Boolean) : InvitationHistoryAction()
    }
}
