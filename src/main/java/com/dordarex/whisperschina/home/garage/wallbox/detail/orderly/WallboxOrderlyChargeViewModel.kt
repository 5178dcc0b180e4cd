/*
 * Backs a wall box orderly-charging settings screen: it reads and writes the box's orderly-charge
 * switch through the wall box service, and fetches a link for the "orderly_charge" key through the
 * link-query service. Each public method launches its own coroutine in viewModelScope, so results
 * arrive later and in no fixed order. Outcomes go to the screen as WallBoxOrderlySwitchAction
 * values via sendUiAction, while the switch state itself is published through orderlyEnable.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.orderly

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.common.countly.getErrorID
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallboxOrderlyChargeSwitchInfo
import com.dordarex.whisperschina.network.service.IWallBoxService
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.QueryLinkBean

import kotlinx.coroutines.launch

class WallboxOrderlyChargeViewModel(
    private val wallBoxService: IWallBoxService,
    val wccsService: IWCCSService
) : BaseWallBoxViewModel() {

    /**
     * Holds no value until a load or save succeeds; both paths write it with postValue, so
     * observers see the change on a later main-thread pass.
     */
    val orderlyEnable: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Each outcome of the three methods maps to one of these actions, except failures that carry
     * no exception, which send nothing.
     */
    sealed class WallBoxOrderlySwitchAction : UiAction {
        data class GetOrderlyChargingSwitchError(val exception: WallBoxException) :
            WallBoxOrderlySwitchAction()

        data class SaveOrderlyChargingSwitchError(val exception: WallBoxException) :
            WallBoxOrderlySwitchAction()

        object SaveOrderlyChargingSwitchSuccess : WallBoxOrderlySwitchAction()
        data object GetOrderlyChargingSwitchSuccess : WallBoxOrderlySwitchAction()
        data class QueryOrderlyLinkSuccess(val link: String) :
            WallBoxOrderlySwitchAction()

        data class QueryOrderlyLinkFailed(val message: String) :
            WallBoxOrderlySwitchAction()
    }

    fun fetchOrderLyLinkInfo() {
        viewModelScope.launch {
            val rs = wccsService.queryLinkInfo("orderly_charge")
            // A successful call whose data is null or whose link is empty still takes the failure
            // branch and reports whatever errorMsg holds.
            if (rs.isSuccess() && (rs.data?.data as QueryLinkBean?)?.link?.isNotEmpty() == true) {
                sendUiAction(
                    WallBoxOrderlySwitchAction.QueryOrderlyLinkSuccess(
                        ((rs.data?.data as QueryLinkBean?)?.link ?: "")
                    )
                )
            } else {
                sendUiAction(
                    WallBoxOrderlySwitchAction.QueryOrderlyLinkFailed(
                        rs.errorMsg
                    )
                )
            }
        }
    }

    fun getOrderlyChargeSwitchInfo(serialNumber: String) {
        viewModelScope.launch {
            val result = wallBoxService.getOrderlyChargeSwitchInfo(serialNumber)
            if (result.isSuccessful) {
                // Only a status of exactly "ON" gives true; "on", any other text or a null body
                // all post false.
                val response = result.data as WallboxOrderlyChargeSwitchInfo?
                orderlyEnable.postValue(response?.status == "ON")
                sendUiAction(
                    WallBoxOrderlySwitchAction.GetOrderlyChargingSwitchSuccess
                )
            } else {
                // When the call fails but carries no exception, no action is sent and
                // orderlyEnable keeps its old value.
                result.exception?.let {
                    sendUiAction(
                        WallBoxOrderlySwitchAction.GetOrderlyChargingSwitchError(
                            it
                        )
                    )
                }
            }
        }
    }

    fun saveOrderlyChargeSwitch(serialNumber: String, isSwitchOn: Boolean) {
        viewModelScope.launch {
            val result = wallBoxService.saveOrderlyChargeSwitch(serialNumber, isSwitchOn)
            if (result.isSuccessful) {
                // Posts the requested state rather than reading it back from the box, so the
                // screen trusts the save result.
                orderlyEnable.postValue(isSwitchOn)
                sendUiAction(
                    WallBoxOrderlySwitchAction.SaveOrderlyChargingSwitchSuccess
                )
            } else {
                result.exception?.let {
                    sendUiAction(
                        WallBoxOrderlySwitchAction.SaveOrderlyChargingSwitchError(
                            it
                        )
                    )
                }
            }

            // Runs after either branch, so every save attempt is recorded; the event type follows
            // result.isSuccessful and errorID is taken from the same result.
            CountLyCommonEventBuilder.wallBoxSetting(
                "RR wall box:wall box settings",
                "wall box orderly charge toggle turned " + if (isSwitchOn) "on" else "off"
            ).setEventType(result.isSuccessful)
                .addSegments("errorID", getErrorID(result))
                .build().record()
        }
    }
}
