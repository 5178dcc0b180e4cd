/*
 * Fetches maintenance notices, keeps only those starting after a start time stored locally, and
 * emits them one at a time as UI actions. queryMaintenanceNotice fills the list and shows the
 * first notice. The UI calls showNextMaintenanceNotice to move through the rest. Each notice shown
 * stores its start time, so a later query drops notices that do not start after the last one
 * shown.
 */
package com.dordarex.whisperschina.home.maintenance

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.MaintenanceNotice

import kotlinx.coroutines.launch

class MaintenanceNoticeViewModel(
    val service: IWCCSService,
    private val localStorage: ILocalStorage,
) : BaseViewModel() {

    val displayMaintenanceNotices: MutableList<MaintenanceNotice> = mutableListOf()
    var noticeShowIndex = 0

    private fun cacheMaintenanceStartTime(time: Long) {
        localStorage.setParam("maintenance_notice_start_time", time)
    }

    /**
     * Falls back to 0 when the key is missing or the stored value is not a Long.
     */
    private fun getCacheStartTime(): Long = localStorage.getParam("maintenance_notice_start_time", 0L) as? Long ?: 0L

    private fun showFirstMaintenanceNotice() {
        if (displayMaintenanceNotices.isNotEmpty()) {
            noticeShowIndex = 0
            displayMaintenanceNotices.firstOrNull()?.let {
                showMaintenanceNotice(it)
            }
        }
    }

    private fun showMaintenanceNotice(maintenance: MaintenanceNotice) {
        // A null start time is stored as 0.
        cacheMaintenanceStartTime(maintenance.startTime ?: 0L)
        viewModelScope.launch {
            sendUiAction(MaintenanceNoticeUiAction.ShowMaintenance(maintenance))
        }
    }

    fun queryMaintenanceNotice() {
        // The list is cleared before the fetch starts, but noticeShowIndex is reset only once
        // results arrive.
        displayMaintenanceNotices.clear()
        viewModelScope.launch {
            val resource = service.queryMaintenanceNotice()
            if (resource.isSuccess()) {
                // With a cached time of 100, notices starting at 90, 100 and 150 leave only 150. A
                // null start time counts as 0. A failed response leaves the list empty and shows
                // nothing.
                val showMaintenances = (resource.data?.data as List<MaintenanceNotice>?)?.filter {
                    (it.startTime ?: 0L) > getCacheStartTime()
                } ?: listOf()
                displayMaintenanceNotices.addAll(showMaintenances)
                showFirstMaintenanceNotice()
            }
        }
    }


    fun showNextMaintenanceNotice() {
        // The index increases even past the end, so calls after the last notice show nothing.
        if (++noticeShowIndex < displayMaintenanceNotices.size) {
            displayMaintenanceNotices.getOrNull(noticeShowIndex)?.let {
                showMaintenanceNotice(it)
            }
        }
    }

    sealed class MaintenanceNoticeUiAction : UiAction {
        data class ShowMaintenance(val maintenance: MaintenanceNotice) : MaintenanceNoticeUiAction()
    }
}
