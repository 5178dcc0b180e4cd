/*
 * Adds or deletes an RFID card on a wall box, then polls the box until it reports the outcome. A
 * public add or delete call starts a coroutine. That coroutine sends a loading action and calls
 * setRFID. If the call succeeds, a second coroutine polls getRFIDCardStatus every three seconds
 * until a status arrives or the polling window returned by the server runs out. Each result
 * reaches the UI as a BindCardAction. Failed set requests and final poll outcomes are also
 * recorded as analytics events tagged with the card ID.
 */
package com.dordarex.whisperschina.home.garage.wallbox.rfid

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.common.countly.getErrorID
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.wallbox.RFIDCardStatus
import com.dordarex.whisperschina.model.wallbox.SetRFIDResult
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxResult
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.service.IWallBoxService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindCardViewModel(private val wallBoxService: IWallBoxService) : BaseWallBoxViewModel() {

    /**
     * pollingTime is in seconds and is widened to Long milliseconds, so the product cannot
     * overflow Int; e.g. begin 10_000 ms with pollingTime 30 is reached once the clock hits 40_000
     * ms.
     */
    private fun isTimeArrived(pollingBeginTime: Long, pollingTime: Int) : Boolean {
        return System.currentTimeMillis() >= (pollingBeginTime + pollingTime * 1000L)
    }

    private suspend fun onSetRFIDEnd(serialNumber: String, rfidNumber: String, isAdd: Boolean = true, result: WallBoxResult<SetRFIDResult?>) {
        if (result.isSuccessful) {
            // Polling needs both values; if data or either field is null the pair is null and the
            // result is reported as an unknown error, with no polling and no analytics event.
            val pollingTimeAndRfidCurrentVersion = result.data?.run {
                if(pollingTime != null && rfidCurrentVersion != null){
                    Pair(pollingTime,rfidCurrentVersion)
                } else null
            }

            if(pollingTimeAndRfidCurrentVersion != null){
                // Polling runs in its own coroutine, so this returns before any status is known.
                pollingRFIDStatus(serialNumber,pollingTimeAndRfidCurrentVersion.first,pollingTimeAndRfidCurrentVersion.second,rfidNumber, isAdd)
            } else{
                onSetRFIDError(WallBoxUnKnownException(null))
            }

        } else {
            // A failed result must carry an exception here; the error is shown first, then the
            // analytics event records the error ID for the confirm or remove popup.
            val exception  = result.exception!!
            onSetRFIDError(exception)
           // confirm 弹窗点击时，请求接口异常
           CountLyCommonEventBuilder.wallBoxSetting(
               if (isAdd) {
                   "RR wall box:wall box RFID card confirm popup"
               } else {
                   "RR wall box:wall box RFID card remove popup"
               },
               if (isAdd) {
                   "Confirm add RFID card"
               } else {
                   "Confirm to delete RFID card"
               },
               serialNumber
           ).setEventType(false)
               .addSegments("errorID", getErrorID(result))
               .addSegments("rfidCardID", rfidNumber)
               .build()
               .record()
        }
    }

    private suspend fun onSetRFIDError(exception: WallBoxException) {
        sendUiAction(BindCardAction.SetRFIDError(exception))
    }

    private suspend fun onSetRFIDStart() {
        sendUiAction(BindCardAction.SetRFIDLoading)
    }
    /**
     * 轮询SetRFID的结果
     *
     */
    private fun pollingRFIDStatus(serialNumber: String, pollingTime: Int, rfidCurrentVersion: String,
                                  rfidNumber: String, isAdd: Boolean) {
        viewModelScope.launch {
            // Start of the polling window; it is never reset between polls, so the total wait is
            // bounded by pollingTime.
            var timeoutValue = System.currentTimeMillis()
            var isTimeout = false
            var status: Int? = null
            var error: WallBoxException? = null
            var pollingResult: WallBoxResult<RFIDCardStatus>? = null
            sendUiAction(BindCardAction.RFIDStatusLoading)
            // The check stores its outcome in isTimeout on every pass, so after the loop isTimeout
            // tells whether the loop ended by the deadline rather than by break.
            while (!isTimeArrived(timeoutValue, pollingTime).also { isTimeout = it }) {
                pollingResult = wallBoxService.getRFIDCardStatus(serialNumber, rfidCurrentVersion)
                // A failed request yields null data, so it falls into the else branch and ends
                // polling.
                val localData = pollingResult.takeIf { it.isSuccessful }?.data
                // status 0: still processing, poll again after the interval
                if (localData?.status == 0) {
                    // Cleared so that if the window then expires, the analytics event gets no
                    // error ID from a pending response.
                    pollingResult = null
                    delay(3000L)
                } else {
                    // Null when the request failed or returned no data; any non-zero status ends
                    // the loop.
                    status = localData?.status
                    if (!pollingResult.isSuccessful) {
                        pollingResult.exception?.also {
                            error = it
                        }
                    }
                    break
                }
            }

            // 如果不成功且不是因为time out, 说明出错了
            if (status != null) {
                // Only status 1 counts as success; every other reported status is a failure.
                when (status) {
                    1 -> sendUiAction(BindCardAction.RFIDStatusHandleSuccess)
                    else -> sendUiAction(BindCardAction.RFIDStatusHandleFail)
                }
            } else if (error != null) {
                sendUiAction(BindCardAction.RFIDStatusError(error!!))
            } else {
                // Without a status or error, a non-timeout exit means a successful response with
                // null data or a failed response with no exception.
                if (isTimeout) {
                    sendUiAction(BindCardAction.RFIDStatusHandleTimeout)
                } else {
                    sendUiAction(BindCardAction.RFIDStatusHandleFail)
                }
            }
            // The event is marked successful only for status 1; after a timeout getErrorID
            // receives null.
            CountLyCommonEventBuilder.wallBoxSetting(
                if (isAdd) {
                    "RR wall box:wall box RFID card confirm popup"
                } else {
                    "RR wall box:wall box RFID card remove popup"
                },
                if (isAdd) {
                    "Confirm add RFID card"
                } else {
                    "Confirm to delete RFID card"
                },
                serialNumber
            ).setEventType(status == 1)
                .addSegments("errorID", getErrorID(pollingResult))
                .addSegments("rfidCardID", rfidNumber)
                .build()
                .record()
        }
    }

    private fun setRFIDCard(serialNumber: String, rfidNumber: String?, type: String) {
        viewModelScope.launch {
            onSetRFIDStart()
            // A null card number is sent as an empty string, and the same value is used in
            // analytics.
            wallBoxService.setRFID(
                serialNumber = serialNumber,
                rfidNumber = rfidNumber.orEmpty(),
                type = type
            ).also {
               onSetRFIDEnd(
                   serialNumber = serialNumber,
                   rfidNumber = rfidNumber.orEmpty(),
                   isAdd = type == "ADD",
                   result = it
               )
            }
        }
    }

    fun addCard(serialNumber: String, rfidNumber: String?) {
        setRFIDCard(serialNumber, rfidNumber ,"ADD")
    }

    fun deleteCard(serialNumber: String, rfidNumber: String?) {
        setRFIDCard(serialNumber, rfidNumber,"DELETE")
    }

    /**
     * UI actions sent by [BindCardViewModel]
     *
     */
    sealed class BindCardAction : UiAction {
        /**
         * Sent before the set request starts.
         */
        object SetRFIDLoading: BindCardAction()
        data class SetRFIDError(val exception: WallBoxException) : BindCardAction()
        /**
         * Sent once when polling begins, not on each poll.
         */
        object RFIDStatusLoading : BindCardAction()
        data class RFIDStatusError(val exception: WallBoxException) : BindCardAction()
        /**
         * Sent when the window expires while the box still reports status 0 on every poll.
         */
        object RFIDStatusHandleTimeout : BindCardAction()
        object RFIDStatusHandleFail : BindCardAction()
        object RFIDStatusHandleSuccess : BindCardAction()
    }
}
