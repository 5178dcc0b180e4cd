/*
 * Sends a new reserved charging window for a wall box and reports the outcome as a UI action.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail.timeslot

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.network.service.IWallBoxService

import kotlinx.coroutines.launch

class WallBoxModifyTimeViewModel(private val wallBoxService: IWallBoxService) :
    BaseWallBoxViewModel() {

    sealed class ModifyTimeAction : UiAction {
        // 设置充电时间成功
        object UpdateTimeSuccess : ModifyTimeAction()

        // 设置充电时间失败
        data class UpdateTimeError(val exception: WallBoxException?) : ModifyTimeAction()
    }

    /**
     * Launches in viewModelScope and calls setReserveChargeSwitch with the switch fixed at "ON"
     * and the given times. It then emits UpdateTimeSuccess, or UpdateTimeError carrying
     * result.exception, which may be null.
     */
    fun updateReserveTime(serialNumber: String, reserveStartTime: String, reserveEndTime: String) {
        viewModelScope.launch {
            val result =
                wallBoxService.setReserveChargeSwitch(
                    serialNumber, "ON", reserveStartTime, reserveEndTime
                )
            if (result.isSuccessful) {
                sendUiAction(ModifyTimeAction.UpdateTimeSuccess)
            } else {
                sendUiAction(ModifyTimeAction.UpdateTimeError(result.exception))
            }
        }
    }
}
