/*
 * Loads one vehicle's recall IDs into a state flow: each query first marks the state as loading,
 * then replaces that with the matching vehicle's IDs or with an error, and sends a toast action
 * only when asked.
 */
package com.dordarex.whisperschina.feature.recall

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.repository.recall.IRecallRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecallListViewModel internal constructor(
    private val repository: IRecallRepository
): BaseViewModel() {
    // General UI state
    private val _uiState = MutableStateFlow(RecallListUiState())
    val uiState: StateFlow<RecallListUiState> = _uiState

    /**
     * Must be set before querying, because only this VIN is sent and only the result entry with a
     * matching vin is kept.
     */
    var vin: String = ""

    fun queryRecallList(showErrorToast: Boolean = false) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(loading = true, empty = false, exception = null)
            }

            val resource = repository.queryRecallList(listOf(vin))
            if (resource.isSuccess) {
                val bean = resource.data?.data?.find {
                    it.vin == vin
                }

                // A missing entry and an entry without IDs both give an empty list, which sets
                // empty to true.
                val recallIdList = bean?.recallIdList ?: emptyList()
                _uiState.update {
                    it.copy(loading = false, empty = recallIdList.isEmpty(), normal = true, exception = null, data = recallIdList)
                }
            } else {
                _uiState.update {
                    // Falls back to a bare Exception so the state still records a failure when the
                    // resource carries none.
                    it.copy(loading = false, empty = false, normal = false, exception = resource.exception ?: Exception())
                }
                if (showErrorToast) {
                    sendUiAction(RecallUiAction.RecallExceptionToast(resource.errorMsg))
                }
            }
        }
    }
}
