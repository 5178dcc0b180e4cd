/*
 * Loads a wall box's version info into LiveData, starts firmware upgrades, checks upgrade status
 * and exposes a paged version history. Each network call runs in viewModelScope and reports its
 * outcome to the UI as a WallBoxVersionAction through sendUiAction. queryUpdateResult feeds its
 * updatingFlag back into the info: false reloads it from the service, true marks the cached copy
 * as updating. The history pager builds a WallBoxVersionHistoryDataSource from this view model and
 * serializedName, and that source can report its own actions through sendPageRequestAction.
 */
package com.dordarex.whisperschina.home.garage.wallbox.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.common.countly.getErrorID
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.wallbox.RespWallboxVersionDescVmo
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallboxVersionInfo
import com.dordarex.whisperschina.network.service.IWallBoxService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class WallBoxVersionInfoViewModel(private val wallBoxService: IWallBoxService) : BaseViewModel() {

    /**
     * Error actions carry a nullable WallBoxException from the failed result, and history actions
     * carry the page they refer to.
     */
    sealed class WallBoxVersionAction : UiAction {
        data class VersionInfoError(val exception: WallBoxException?) : WallBoxVersionAction()
        object VersionInfoSuccess : WallBoxVersionAction()

        object UpdateVersionSuccess : WallBoxVersionAction()
        data class UpdateVersionError(val exception: WallBoxException?) : WallBoxVersionAction()

        object QueryUpdateResultSuccess : WallBoxVersionAction()
        data class QueryUpdateResultError(val exception: WallBoxException?) : WallBoxVersionAction()

        data class VersionHistorySuccess(val page: Int, val count: Int) : WallBoxVersionAction()
        data class VersionHistoryError(val page: Int?, val exception: WallBoxException?) :
            WallBoxVersionAction()
    }

    private fun createPagingSource(): WallBoxVersionHistoryDataSource {
        // Reads serializedName when each source is created, so a refresh uses the current name and
        // not the one at construction.
        return WallBoxVersionHistoryDataSource(wallBoxService, this, serializedName)
    }

    val wallBoxVersionInfo: MutableLiveData<WallboxVersionInfo?> = MutableLiveData()
    /**
     * Used for both page size and initial load size, so the first load asks for 10 items at key 1.
     */
    private val pageSize = 10
    private val initPage = 1

    /**
     * When the upgrade has finished (false), fetch fresh version info; otherwise only flag the
     * cached info as still updating.
     */
    private fun updateUpdatingFlag(updatingFlag: Boolean, serialNumber: String) {
        if (!updatingFlag) {
            getWallBoxVersionInfo(serialNumber)
        } else {
            // apply changes the existing object and the reassignment notifies observers; if no
            // info is loaded yet, the value stays null.
            wallBoxVersionInfo.value = wallBoxVersionInfo.value?.apply { this.updatingFlag = true }
        }
    }

    fun getWallBoxVersionInfo(serialNumber: String) {
        viewModelScope.launch {
            val result = wallBoxService.getWallBoxVersionInfo(serialNumber)
            if (result.isSuccessful) {
                wallBoxVersionInfo.value = result.data
                sendUiAction(WallBoxVersionAction.VersionInfoSuccess)
            } else {
                sendUiAction(WallBoxVersionAction.VersionInfoError(result.exception))
            }
        }
    }

    fun queryUpdateResult(serialNumber: String) {
        viewModelScope.launch {
            val result = wallBoxService.queryUpdateResult(serialNumber)
            if (result.isSuccessful) {
                sendUiAction(WallBoxVersionAction.QueryUpdateResultSuccess)
                // If the response has no data or no flag, the coroutine returns after the success
                // action and leaves the info untouched.
                updateUpdatingFlag(result.data?.updatingFlag ?: return@launch, serialNumber)
            } else {
                sendUiAction(WallBoxVersionAction.QueryUpdateResultError(result.exception))
            }
        }
    }

    /**
     * With prefetchDistance 3, the next page is requested once the list is within 3 items of its
     * loaded end; cachedIn keeps loaded pages for new collectors while viewModelScope lives.
     */
    val wallBoxVersionHistoryData: Flow<PagingData<RespWallboxVersionDescVmo>> =
        Pager(
            PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 3,
                initialLoadSize = pageSize,
                enablePlaceholders = false
            ),
            initialKey = initPage
        ) {
            createPagingSource()
        }.flow.cachedIn(viewModelScope)

    /**
     * Must hold the wall box's value before the history flow is collected, since each paging
     * source reads it at creation.
     */
    var serializedName: String = ""

    /**
     * Lets the paging data source, which is given this view model, emit UI actions.
     */
    suspend fun sendPageRequestAction(action: UiAction) {
        sendUiAction(action)
    }

    fun updateWallBox(serialNumber: String) {
        viewModelScope.launch {
            val result = wallBoxService.updateWallBoxVersion(serialNumber)
            if (result.isSuccessful) {
                sendUiAction(WallBoxVersionAction.UpdateVersionSuccess)
            } else {
                sendUiAction(WallBoxVersionAction.UpdateVersionError(result.exception))
            }
            // Recorded after either outcome: the event type follows success, and errorID comes
            // from the same result.
            CountLyCommonEventBuilder(
                WallBoxEvent.eventName,
                WallBoxEvent.eventName,
                WallBoxEvent.tabName,
                "RR wall box:wall box information",
                "wall box firmware upgrade requested"
            ).setEventType(result.isSuccessful)
                .addSegments("errorID", getErrorID(result))
                .build().record()
        }
    }
}
