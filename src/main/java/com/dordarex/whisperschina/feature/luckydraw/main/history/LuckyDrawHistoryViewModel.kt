/*
 * Loads the user's lucky draw redemption history from the content service. It shows the result to
 * the UI in two places: a state flow holding the loading flag, load status and any exception, and
 * an observable list of entries grouped by year. Each call sets the loading flag at once. It then
 * replaces the whole list in a coroutine and publishes the final status.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.history

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawDetail

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import unnamed.LoadStatusHolder

/**
 * 兑奖记录
 */
class LuckyDrawHistoryViewModel(private val contentService: IWContentCSRemoteDataSource) :
    BaseViewModel() {

    /**
     * Holds the page size from the last successful response, or 0 if that response has none. A
     * failure leaves it unchanged.
     */
    var pageSize = 0

    private val _uiState = MutableStateFlow(LuckyDrawHistoryUIState())
    val uiState: StateFlow<LuckyDrawHistoryUIState> = _uiState.asStateFlow()

    val dataList = mutableStateListOf<GroupData>()

    fun queryLuckyDrawHistory(retry: Boolean = false) {
        _uiState.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            val response = contentService.queryLuckyDrawHistory()
            val loadStatus = LoadStatusHolder()
            // The list is cleared before the result is checked, so a failed or empty reload leaves
            // no stale groups on screen.
            dataList.clear()
            if (response.isSuccess) {
                pageSize = response.data?.data?.pageSize ?: 0
                val list = response.data?.data?.luckyDrawList
                if (!list.isNullOrEmpty()) {
                    dataList.addAll(convert(list))
                    loadStatus.status = ViewLoadStatus.SUCCESS
                } else {
                    loadStatus.status = ViewLoadStatus.EMPTY
                }
            } else {
                loadStatus.status = ViewLoadStatus.ERROR
                // Only a retry shows a toast. A first load reports failure only through the ERROR
                // status.
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(response.errorMsg))
                }
            }
            val exception = response.exception
            _uiState.update {
                it.copy(
                    viewLoadStatus = loadStatus.status, isLoading = false,
                    exception = exception,
                )
            }
        }
    }


}

/**
 * Groups entries by year, keeping input order inside each group, then sorts the groups by header
 * text from high to low. A null year becomes an empty header and so sorts last. For years 2023,
 * 2024, 2023 the result is 2024 with one entry, then 2023 with two.
 */
fun convert(luckyDrawList: List<LuckyDrawDetail>): List<GroupData> {
    val map = linkedMapOf<String?, MutableList<LuckyDrawDetail>>()
    luckyDrawList.forEach {
        val group = map.getOrPut(it.year) { mutableListOf() }
        group.add(it)
    }
    return map.entries.map {
        GroupData(it.key ?: "", it.value)
    }.sortedByDescending {
        it.header
    }
}
