/*
 * View model for the scheduled-charging screen of a wall box, addressed by serial number.
 * getPageInfo loads the schedule state into timeslotChargePageInfo, and setReserveChargeSwitch
 * sends a new switch state and time window to the service, then replaces that LiveData from its
 * own arguments on success. Each network call posts a TimeslotChargeAction for the screen and may
 * record an analytics event. setTimePickerSelect parses an "HH:mm" string into picker indices and
 * marks which side of the picker is being edited.
 */
package com.dordarex.whisperschina.home.garage.wallbox.timeslotcharging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.countly.getErrorID
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.timepicker.TimeItem
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.wallbox.TimeslotChargePageInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.network.service.IWallBoxService
import kotlinx.coroutines.launch

class TimeslotChargeViewModel(private val wallBoxService: IWallBoxService) : BaseViewModel() {
    companion object {
        /**
         * 时间选择的左右选择栏状态
         */
        const val PickStatusNone = 0
        const val PickStatusLeft = 1
        const val PickStatusRight = 2
    }

    /**
     * 预约充电相关状态信息
     */
    val timeslotChargePageInfo = MutableLiveData<TimeslotChargePageInfo>()

    /**
     * 时间选择器中左右选中状态信息
     */
    val timePickSelectStatus = MutableLiveData<Int>()

    /**
     * 当前时间选择器的数据
     */
    val hourList by lazy {
        // Each TimeItem is built from its list position, so pickerHourIndex maps straight to an
        // entry: 24 hours (0 to 23) and 60 minutes (0 to 59).
        MutableList(24) { index -> TimeItem(index) }
    }
    val minuteList by lazy {
        MutableList(60) { index -> TimeItem(index) }
    }

    var pickerHourIndex: Int = 0
    var pickerMinuteIndex: Int = 0

    /**
     * Makes the page-entry event fire once per view model instance, even if getPageInfo runs
     * again, for example on a later refresh.
     */
    private var firstLoadInfoForTracking: Boolean = true

    fun getPageInfo(serialNumber: String) {
        viewModelScope.launch {
            val result = wallBoxService.getTimeslotChargeInfo(serialNumber)
            if (result.isSuccessful) {
                timeslotChargePageInfo.value = result.data
                // On failure the previous LiveData value is kept, so the screen still shows the
                // last loaded state.
                sendUiAction(TimeslotChargeAction.ChargeSwitchSuccess)
            } else {
                sendUiAction(TimeslotChargeAction.ChargeSwitchError(result.exception))
            }

            if (firstLoadInfoForTracking) {
                CountLyCommonEventBuilder.wallBoxSetting(
                    "RR wall box:wall box settings",
                    "Enter scheduled setting page",
                    serialNumber
                )
                    .setEventType(result.isSuccessful)
                    .addSegments("errorID", getErrorID(result))
                    .addSegments("TimeslotStatus", result.data?.reserveStatus)
                    .build()
                    .record()
                firstLoadInfoForTracking = false
            }

        }
    }

    fun setReserveChargeSwitch(
        serialNumber: String,
        status: String,
        easyCharge: String,
        reserveStartTime: String,
        reserveEndTime: String,
        isModifyTime: Boolean = false
    ) {
        viewModelScope.launch {
            val result = wallBoxService.setReserveChargeSwitch(
                serialNumber,
                status,
                reserveStartTime,
                reserveEndTime
            )
            // 埋点
            if (timeslotChargePageInfo.value?.isTimeslotOpen != true && timeslotChargePageInfo.value?.isEasyChargeOpen == true) {
                // This check must run before the success branch below replaces
                // timeslotChargePageInfo. It fires only when the state before this save had the
                // timeslot off and easy charge on. It records whether the call succeeded or
                // failed.
                CountLyCommonEventBuilder.wallBoxSetting(
                    "RR wall box:wall box scheduled charge confirm popup",
                    "Confirm to turn on scheduled charge",
                    serialNumber
                )
                    .setEventType(result.isSuccessful)
                    .addSegments("errorID", getErrorID(result))
                    .build()
                    .record()
            }

            if (result.isSuccessful) {
                // Rebuilds the page state from the arguments rather than reloading it, so the next
                // tracking check sees the saved values.
                timeslotChargePageInfo.value = TimeslotChargePageInfo(
                    status,
                    easyCharge,
                    reserveStartTime,
                    reserveEndTime
                )
                sendUiAction(TimeslotChargeAction.SaveSwitchSuccess)
            } else {
                sendUiAction(TimeslotChargeAction.SaveSwitchError(result.exception))
            }
            // isModifyTime defaults to false, so only callers that save edited times record this
            // event, with the result flag set either way.
            if (isModifyTime) {
                CountLyCommonEventBuilder.wallBoxSetting(
                    "RR wall box:wall box plug-in & charge setup",
                    "Save scheduled charge time",
                    serialNumber
                )
                    .setEventType(result.isSuccessful)
                    .addSegments("errorID", getErrorID(result))
                    .build()
                    .record()
            }
        }
    }

    fun setTimePickerSelect(timeStr: String, left: Boolean) {
        val list = timeStr.split(":")
        if (list.size == 2) {
            // "08:30" gives hour index 8 and minute index 30. A string without exactly one colon
            // leaves both indices unchanged, and a non-numeric part makes toInt throw
            // NumberFormatException.
            pickerHourIndex = list[0].toInt()
            pickerMinuteIndex = list[1].toInt()
        }
        // Set even when parsing was skipped, so the picker can open on the previous indices.
        timePickSelectStatus.value = if (left) PickStatusLeft else PickStatusRight
    }

    sealed class TimeslotChargeAction : UiAction {
        object ChargeSwitchSuccess : TimeslotChargeAction()
        object SaveSwitchSuccess : TimeslotChargeAction()
        data class ChargeSwitchError(val exception: WallBoxException?) : TimeslotChargeAction()
        data class SaveSwitchError(val exception: WallBoxException?) : TimeslotChargeAction()
    }
}
