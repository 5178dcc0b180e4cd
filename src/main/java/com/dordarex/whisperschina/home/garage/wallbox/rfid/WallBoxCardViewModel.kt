/*
 * Loads a wall box's RFID card page from the service and checks the card limit before starting a
 * new card read, reporting each stage to the screen as RFIDCardAction events through sendUiAction.
 * fetchWallBoxCardList must succeed first, because it fills the cached page, card list and limit
 * that readRFIDCard depends on. Both requests run in viewModelScope and record an analytics event
 * with the outcome, error ID and card count.
 */
package com.dordarex.whisperschina.home.garage.wallbox.rfid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.common.countly.getErrorID
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.wallbox.RFIDCardPageInfo
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxWaitingTime
import com.dordarex.whisperschina.network.service.IWallBoxService
import kotlinx.coroutines.launch

class WallBoxCardViewModel(private val wallBoxService: IWallBoxService): BaseWallBoxViewModel() {
    /**
     * Whole page from the last successful fetch, returned by getRfidCardPageInfo; it stays null
     * until then, or if the response carried no data.
     */
    private var _rfidCardPage : RFIDCardPageInfo? = null

    private val _rfidMaxNum= MutableLiveData<Int?>()
    val rfidMaxNum:LiveData<Int?> get() = _rfidMaxNum

    private val _rfidCardList = MutableLiveData<List<String>?>()
    val rfidCardList: LiveData<List<String>?> get() = _rfidCardList

    init {
        _rfidMaxNum.value = null
    }

    fun fetchWallBoxCardList(serialNumber:String) {
        viewModelScope.launch {
            sendUiAction(RFIDCardAction.GetCardPageLoading)
            val result = wallBoxService.getRFIDCardPageInfo(serialNumber)
            if (result.isSuccessful) {
                _rfidCardPage = result.data
                // If data is null, both the list and the limit become null, so readRFIDCard then
                // returns without doing anything.
                _rfidCardList.value = result.data?.rfidCardList
                _rfidMaxNum.value = result.data?.rfidMaxNum
                sendUiAction(RFIDCardAction.GetCardPageSuccess)
            } else {
                sendUiAction(RFIDCardAction.GetCardPageError(result.exception!!))
            }
            // Recorded whether the request succeeded or failed; the card count segment is the
            // string "null" when there is no data.
            CountLyCommonEventBuilder.wallBoxSetting("ACME wall box:wall box settings", "Request RFID card list", serialNumber)
                .setEventType(result.isSuccessful)
                .addSegments("errorID", getErrorID(result))
                .addSegments("rfidCardNumber", result.data?.rfidCardList?.size.toString())
                .build()
                .record()
        }

    }

    fun getRfidCardPageInfo():RFIDCardPageInfo? = _rfidCardPage

    fun readRFIDCard(serialNumber:String) {
        // Returns without sending any action when no list or limit has been loaded yet.
        val cardListSize = _rfidCardList.value?.size ?:return
        val maxNums = _rfidMaxNum.value ?: return
        viewModelScope.launch {
            // For example, 5 stored cards with a limit of 5 sends CardListFull and makes no read
            // request, while 4 stored cards lets the read go ahead.
            if(cardListSize>=maxNums) {
                sendUiAction(RFIDCardAction.CardListFull)
                return@launch
            }
            sendUiAction(RFIDCardAction.ReadCardLoading)
            val result = wallBoxService.readRFIDCard(serialNumber)
            if (result.isSuccessful) sendUiAction(RFIDCardAction.ReadCardSuccess(result.data))
            else sendUiAction(RFIDCardAction.ReadCardError(result.exception!!))
            CountLyCommonEventBuilder.wallBoxSetting("ACME wall box:wall box RFID card", "Start add RFID card", serialNumber)
                .setEventType(result.isSuccessful)
                .addSegments("errorID", getErrorID(result))
                .addSegments("rfidCardNumber", rfidCardList.value?.size.toString())
                .build()
                .record()
        }

    }

    /**
     * The page fetch and the card read each have their own loading, success and error actions, and
     * CardListFull is sent only from readRFIDCard.
     */
    sealed class RFIDCardAction : UiAction {
        object GetCardPageLoading : RFIDCardAction()
        object GetCardPageSuccess : RFIDCardAction()
        object CardListFull : RFIDCardAction()
        data class GetCardPageError(val exception: WallBoxException) : RFIDCardAction()
        data class ReadCardSuccess(val readResult: WallBoxWaitingTime?) : RFIDCardAction()
        object ReadCardLoading : RFIDCardAction()
        data class ReadCardError(val exception: WallBoxException) : RFIDCardAction()
    }

}
