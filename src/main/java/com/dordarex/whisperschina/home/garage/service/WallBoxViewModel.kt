/*
 * Holds the wall box entrance summary as LiveData and loads it in two steps inside viewModelScope.
 * fetchWallBox first publishes the result of getHomePageInfo(true). It then replaces that with the
 * result of getHomePageInfo(), or with null when that call fails or returns no data. The three
 * getters work out display values from whatever the LiveData holds at the time.
 */
package com.dordarex.whisperschina.home.garage.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus
import com.dordarex.whisperschina.model.wallbox.WallboxEntranceInfo
import com.dordarex.whisperschina.network.service.IWallBoxService
import kotlinx.coroutines.launch

class WallBoxViewModel(private val wallBoxService: IWallBoxService) : BaseViewModel() {

    private val _wallBoxEntranceInfo = MutableLiveData<WallboxEntranceInfo?>()
    val wallBoxEntranceInfo: LiveData<WallboxEntranceInfo?> = _wallBoxEntranceInfo

    fun fetchWallBox() {
        viewModelScope.launch {
            // This result's data is published even if it is null, so observers may briefly show
            // the error state before the second call finishes.
            val cache = wallBoxService.getHomePageInfo(true)
            _wallBoxEntranceInfo.value = cache.data
            val result = wallBoxService.getHomePageInfo()
            if (result.isSuccessful && result.data != null) {
                _wallBoxEntranceInfo.value = result.data
            } else {
                // A failed second call overrides whatever the first step published, so observers
                // end on the error state.
                _wallBoxEntranceInfo.value = null
            }
        }
    }

    val firstStatus: WallBoxStatus
        get() = wallBoxEntranceInfo.value?.singleWallboxInfo?.wallBoxStatus ?: WallBoxStatus.ERROR

    val idleCount: Int
        get() = wallBoxEntranceInfo.value?.usableCount ?: 0

    val totalCount: Int
        get() = wallBoxEntranceInfo.value?.totalCount ?: 0
}
