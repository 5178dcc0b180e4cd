/*
 * Backs a wall box charging page: it loads the box's base info, live status and orderly charge
 * info through IWallBoxService in viewModelScope, and sends start, stop and mode-exit commands.
 * Each outcome is reported as a WallBoxChargingPageAction through sendUiAction, and orderly starts
 * are also recorded as a tracking event. Both fetchChargingBaseInfo and fetchStatus feed the
 * shared _chargeStatus, so chargeStatus reflects whichever response arrived last. A caller can set
 * chargeEventTargetStatus before calling fetchStatus repeatedly, so that a completed start or stop
 * is reported once the box reaches that status. startCharging and stopCharging read the
 * serialNumber property, so it must be set first, while the other requests take the serial number
 * as a parameter.
 */
package com.dordarex.whisperschina.home.garage.wallbox.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.common.countly.wallbox
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.home.garage.wallbox.settings.WallBoxSettingsViewModel
import com.dordarex.whisperschina.model.wallbox.RandomlyChargeStatus
import com.dordarex.whisperschina.model.wallbox.ReserveChargeInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxBusinessException
import com.dordarex.whisperschina.model.wallbox.WallBoxChargingBaseInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus
import com.dordarex.whisperschina.model.wallbox.WallBoxStatusResult
import com.dordarex.whisperschina.model.wallbox.WallboxOrderlyChargeInfo
import com.dordarex.whisperschina.network.request.wallbox.StartOrderlyChargeInfo
import com.dordarex.whisperschina.network.service.IWallBoxService

import kotlinx.coroutines.launch

class WallBoxChargingStatusViewModel(private val wallBoxService: IWallBoxService) :
    BaseWallBoxViewModel() {

    /**
     * Read only by startCharging and stopCharging; a null value is sent as an empty string through
     * orEmpty.
     */
    var serialNumber: String? = null

    var wallBoxChargingBaseInfo: MutableLiveData<WallBoxChargingBaseInfo> = MutableLiveData()

    var wallBoxStatus: MutableLiveData<WallBoxStatusResult> = MutableLiveData()

    /**
     * Set to true when a start request is sent and reset to false here only when the request
     * fails, so after a success it stays true until something else clears it.
     */
    var startChargeLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    var stopChargeLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Status that fetchStatus waits for: CHARGING leads to StartChargeStatusChangeSuccess and IDLE
     * to StopChargeStatusChangeSuccess. Nothing in this class clears it after a match, so every
     * later fetch that reports the same status sends the action again.
     */
    private var chargeEventTargetStatus: WallBoxStatus? = null

    fun getChargeEventTargetStatus() = chargeEventTargetStatus
    fun setChargeEventTargetStatus(value: WallBoxStatus?) {
        chargeEventTargetStatus = value
    }

    /**
     * Starts at INITIAL and is written only through postValue, so it can be written from any
     * thread and the new value reaches observers on the main thread later.
     */
    private val _chargeStatus: MutableLiveData<WallBoxStatus> =
        MutableLiveData(WallBoxStatus.INITIAL)

    /**
     * Observers are notified only when the status actually changes, so two polls in a row that
     * both report CHARGING notify once.
     */
    val chargeStatus: LiveData<WallBoxStatus> = _chargeStatus.distinctUntilChanged()

    fun manualChangeStatus(state: WallBoxStatus) {
        _chargeStatus.postValue(state)
    }

    /** Requests the charging base info of the wall box. */
    fun fetchChargingBaseInfo(serialNumber: String?, refresh: Boolean = false) {
        viewModelScope.launch {
            val result = wallBoxService.getChargingBaseInfo(serialNumber.orEmpty())
            if (result.isSuccessful && result.data != null) {
                // setValue takes effect at once, while the status on the next line is posted, so
                // observers of the base info see the new value before chargeStatus changes.
                wallBoxChargingBaseInfo.value = result.data!!
                // A null wallboxStatus leaves the current chargeStatus unchanged.
                result.data!!.wallboxStatus?.run { _chargeStatus.postValue(this) }
                sendUiAction(
                    WallBoxChargingPageAction.GetWallBoxChargingBasicInfoSuccess(
                        result.data!!,
                        refresh
                    )
                )
            } else {
                // Also reached when the call succeeds but carries no data, in which case
                // result.exception may be null; refresh is passed back so the page can handle a
                // refresh failure separately from a first load.
                sendUiAction(
                    WallBoxChargingPageAction.GetWallBoxChargingBasicInfoError(
                        result.exception,
                        refresh
                    )
                )
            }
        }
    }

    /** Requests the charging status of the wall box. */
    fun fetchStatus(serialNumber: String?) {
        viewModelScope.launch {
            val result = wallBoxService.getStatus(serialNumber.orEmpty())
            if (result.isSuccessful && result.data != null) {
                // Keeps the whole status result, while only its wallboxStatus field drives
                // chargeStatus below.
                wallBoxStatus.value = result.data!!
                sendUiAction(WallBoxChargingPageAction.GetWallBoxChargingState(result.data!!))
                val wallboxStatus = result.data!!.wallboxStatus
                wallboxStatus?.run {
                    _chargeStatus.postValue(this)
                    // Because the receiver is non-null, a match requires the target to be set and
                    // equal to the status just reported.
                    if (chargeEventTargetStatus != null && chargeEventTargetStatus == this) {
                        when (chargeEventTargetStatus) {
                            WallBoxStatus.CHARGING -> {
                                sendUiAction(WallBoxChargingPageAction.StartChargeStatusChangeSuccess)
                            }
                            WallBoxStatus.IDLE -> {
                                sendUiAction(WallBoxChargingPageAction.StopChargeStatusChangeSuccess)
                            }
                            else -> {}
                        }
                    }
                }
            } else {
                sendUiAction(WallBoxChargingPageAction.GetWallBoxStatusError(result.exception))
            }
        }
    }

    /**
     * Starts normal charging.
     */
    fun startCharging() {
        // Posted before the coroutine starts so the page can show loading while the request is in
        // flight.
        startChargeLoading.postValue(true)
        viewModelScope.launch {
            // "NORMAL" selects an immediate start; startOrderlyCharge uses the same call with
            // "ORDERLY_CHARGE" and extra parameters.
            val result = wallBoxService.startCharging(serialNumber.orEmpty(), "NORMAL")
            if (result.isSuccessful) {
                sendUiAction(WallBoxChargingPageAction.StartChargeRequestSuccess)
            } else {
                startChargeLoading.postValue(false)
                sendUiAction(WallBoxChargingPageAction.StartChargeRequestError(result.exception))
            }
        }
    }

    /**
     * Switches the randomly charge mode off.
     */
    fun exitRandomlyChargeMode(serialNumber: String?) {
        viewModelScope.launch {
            // Uses an action type defined by WallBoxSettingsViewModel to signal loading, and sends
            // it before the request starts.
            sendUiAction(WallBoxSettingsViewModel.WallBoxSettingsAction.SetRandomlyChargeModeLoading)
            val result =
                wallBoxService.setRandomlyChargeMode(serialNumber.orEmpty(), RandomlyChargeStatus.OFF)
            if (result.isSuccessful) {
                sendUiAction(WallBoxChargingPageAction.ExitRandomlyChargeModeSuccess)
            } else {
                sendUiAction(WallBoxChargingPageAction.ExitRandomlyChargeModeError(result.exception!!))
            }
        }
    }

    /**
     * Stops charging.
     */
    fun stopCharging(chargeSerialNum: String?) {
        stopChargeLoading.postValue(true)
        viewModelScope.launch {
            // Uses the serialNumber property for the box and the parameter for the charging
            // session; both fall back to an empty string when null.
            val result = wallBoxService.stopCharging(serialNumber.orEmpty(), chargeSerialNum.orEmpty())
            if (result.isSuccessful) {
                sendUiAction(WallBoxChargingPageAction.StopChargeRequestSuccess)
            } else {
                stopChargeLoading.postValue(false)
                sendUiAction(WallBoxChargingPageAction.StopChargeRequestError(result.exception))
            }
        }
    }

    /**
     * Starts orderly charging.
     */
    fun startOrderlyCharge(serialNumber: String?, orderlyInfo: StartOrderlyChargeInfo) {
        startChargeLoading.postValue(true)
        viewModelScope.launch {
            val result = wallBoxService.startCharging(
                serialNumber.orEmpty(),
                "ORDERLY_CHARGE",
                orderlyInfo
            )
            if (result.isSuccessful) {
                sendUiAction(WallBoxChargingPageAction.StartOrderlyChargeSuccess)
                // Tracking runs after the UI action and records the values that were requested.
                startOrderlyRequestTracking(true, orderlyInfo)
            } else {
                startChargeLoading.postValue(false)
                sendUiAction(WallBoxChargingPageAction.StartOrderlyChargeError(result.exception))
                // The error ID is the business code only when the failure is a
                // WallBoxBusinessException; any other exception is recorded with a null error ID.
                startOrderlyRequestTracking(
                    false,
                    orderlyInfo,
                    (result.exception as? WallBoxBusinessException)?.businessInfo?.businessCode
                )
            }
        }
    }

    /**
     * Requests the orderly charge info.
     */
    fun getOrderlyInfo(serialNumber: String?) {
        viewModelScope.launch {
            val result = wallBoxService.getOrderlyChargeInfo(serialNumber.orEmpty())
            // A successful response without data is handled as an error.
            if (result.isSuccessful && result.data != null) {
                sendUiAction(WallBoxChargingPageAction.OrderlyChargeInfoSuccess(result.data!!))
            } else {
                sendUiAction(WallBoxChargingPageAction.OrderlyChargeInfoError(result.exception))
            }

        }
    }

    /**
     * Changes the held object in place without setting a new value, so observers of
     * wallBoxChargingBaseInfo are not notified; if no base info has loaded yet, this does nothing.
     */
    fun updateReserveChargeInfo(info: ReserveChargeInfo) {
        wallBoxChargingBaseInfo.value?.apply {
            this.reserveChargeInfo = info
        }
    }

    /**
     * One-off events that the page receives through sendUiAction, in pairs of success and error
     * for each request, plus the status-change signals from fetchStatus.
     */
    sealed class WallBoxChargingPageAction : UiAction {
        data class GetWallBoxChargingBasicInfoSuccess(
            val info: WallBoxChargingBaseInfo,
            val refresh: Boolean
        ) : WallBoxChargingPageAction()

        data class GetWallBoxChargingBasicInfoError(
            val exception: WallBoxException?,
            val refresh: Boolean
        ) :
            WallBoxChargingPageAction()

        object StartChargeRequestSuccess : WallBoxChargingPageAction()

        data class StartChargeRequestError(val exception: WallBoxException?) :
            WallBoxChargingPageAction()

        object StopChargeRequestSuccess : WallBoxChargingPageAction()

        data class StopChargeRequestError(val exception: WallBoxException?) :
            WallBoxChargingPageAction()

        data class GetWallBoxChargingState(val status: WallBoxStatusResult) :
            WallBoxChargingPageAction()

        object ExitRandomlyChargeModeSuccess : WallBoxChargingPageAction()

        data class ExitRandomlyChargeModeError(val exception: WallBoxException?) :
            WallBoxChargingPageAction()

        object StartChargeStatusChangeSuccess : WallBoxChargingPageAction()
        object StopChargeStatusChangeSuccess : WallBoxChargingPageAction()

        object StartOrderlyChargeSuccess : WallBoxChargingPageAction()
        data class StartOrderlyChargeError(val exception: WallBoxException?) :
            WallBoxChargingPageAction()

        data class OrderlyChargeInfoSuccess(val info: WallboxOrderlyChargeInfo) :
            WallBoxChargingPageAction()

        data class OrderlyChargeInfoError(val exception: WallBoxException?) :
            WallBoxChargingPageAction()

        data class GetWallBoxStatusError(val exception: WallBoxException?) :
            WallBoxChargingPageAction()
    }

    /**
     * Builds and records one tracking event for an orderly charge start, with its outcome and the
     * requested values as segments.
     */
    private fun startOrderlyRequestTracking(
        isSuccess: Boolean,
        startOrderlyChargeInfo: StartOrderlyChargeInfo, errId: String? = null,
    ) {
        CountLyCommonEventBuilder.wallbox()
            .setViewName("RR wall box:wall box orderly charge setup")
            .setEventEffect("wall box remote orderly charge start requested\tsuccess/error")
            .setEventType(if (isSuccess) "success" else "error")
            .setErrorID(errId)
            .addSegments("currentSoC", startOrderlyChargeInfo.currentSoc?.toInt().toString())
            .addSegments("targetSoC", startOrderlyChargeInfo.targetSoc?.toInt().toString())
            .addSegments("departureTime", startOrderlyChargeInfo.departureTime)
            .addSegments(
                "wallBoxMaxPower",
                startOrderlyChargeInfo.maximumPower?.toInt().toString()
            )
            .addSegments(
                "vehicleBatteryCapacity",
                startOrderlyChargeInfo.batteryCapacity?.toInt().toString()
            ).build()
            .record()
    }
}
