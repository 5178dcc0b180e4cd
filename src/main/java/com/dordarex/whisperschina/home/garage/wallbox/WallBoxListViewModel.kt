/*
 * Polls the wall box service every three minutes while one loop job runs, publishing the page data
 * to wallBoxPageInfo and sending UI actions for success, failure and a post-bind list refresh.
 * Start, finish and restart manage that single Job, and each poll launches its own coroutine that
 * fetches, updates state, records an analytics event and clears bindNewSerialNumber.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.common.countly.getErrorID
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallboxHomePageBean
import com.dordarex.whisperschina.network.service.IWallBoxService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class WallBoxListViewModel(private val wallBoxService: IWallBoxService) : BaseViewModel() {
    sealed class WallBoxListBindAction : UiAction {
        object WallBoxListLoading : WallBoxListBindAction()

        class WallBoxListAction(val success: Boolean) : WallBoxListBindAction()

        data class WallBoxListFailAction(val exception: WallBoxException?) : WallBoxListBindAction()
        /**
         * index is null when the page or its list is null, and -1 when no entry has the serial
         * number.
         */
        data class RefreshWallBoxList(val index: Int?) : WallBoxListBindAction()
    }

    val wallBoxPageInfo = MutableLiveData<WallboxHomePageBean?>()
    var viewFrom: String? = ""
    /**
     * Read by the next completed poll and cleared there whether that poll succeeds or fails.
     */
    var bindNewSerialNumber: String? = null

    private var wallBoxListJob: Job? = null

    fun startWallBoxListJob() {
        // Without this guard, repeated calls would start parallel polling loops.
        if (null == wallBoxListJob) {
            wallBoxListJob = viewModelScope.launch {
                Timber.d("Wall box list job started...")
                try {
                    while (isActive) {
                        getWallBoxList()
                        // 180 * 1000 ms is three minutes; cancelling the job interrupts this
                        // delay, so the finally block logs the end.
                        delay(180 * 1000L)
                    }
                } finally {
                    Timber.d("Wall box list job end!")
                }
            }
        }
    }

    fun finishWallBoxListJob() {
        wallBoxListJob?.cancel()
        // Resetting to null is what lets startWallBoxListJob launch a fresh loop.
        wallBoxListJob = null
    }

    fun restartWallBoxListJob() {
        finishWallBoxListJob()
        startWallBoxListJob()
    }

    private fun getWallBoxList() {
        // Launched in viewModelScope rather than inside the loop job, so a fetch already in flight
        // continues after finishWallBoxListJob.
        viewModelScope.launch {
            val result = wallBoxService.getWallBoxList()
            if (!result.isSuccessful || result.data == null) {
                sendUiAction(WallBoxListBindAction.WallBoxListFailAction(result.exception))
                CountLyCommonEventBuilder(
                    WallBoxEvent.eventName, WallBoxEvent.garage,
                    WallBoxEvent.tabName, viewFrom ?: "", "Enter wall box list"
                ).setEventType(false).setTriggerAction("swipe")
                    .addSegments("Entrance", viewFrom ?: "")
                    .addSegments("errorID", getErrorID(result))
                    .build()
                    .record()
            } else {
                wallBoxPageInfo.value = result.data as WallboxHomePageBean
                sendUiAction(WallBoxListBindAction.WallBoxListAction(true))
                // Runs after wallBoxPageInfo is set, so the search sees the list just fetched.
                bindNewSerialNumber?.let { bindWallBoxSuccess(it) }

                CountLyCommonEventBuilder(
                    WallBoxEvent.eventName, WallBoxEvent.garage,
                    WallBoxEvent.tabName, viewFrom ?: "", "Enter wall box list"
                ).setEventType(true).setTriggerAction("swipe")
                    .addSegments("Entrance", viewFrom ?: "")
                    .addSegments(
                        "Wallbox number",
                        (result.data as WallboxHomePageBean).wallboxList?.size.toString()
                    )
                    .build()
                    .record()
            }
            bindNewSerialNumber = null
        }
    }

    private fun bindWallBoxSuccess(serialNumber: String) {
        viewModelScope.launch {
            // The index is taken when this coroutine starts, and the action carrying it is sent
            // 200 ms later.
            val index =
                wallBoxPageInfo.value?.wallboxList?.indexOfFirst { it.serialNumber == serialNumber }
            delay(200)
            sendUiAction(WallBoxListBindAction.RefreshWallBoxList(index))
        }
    }
}
