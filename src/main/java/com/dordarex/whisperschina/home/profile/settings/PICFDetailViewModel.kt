/*
 * Loads one detail record by title from the user service and publishes each stage as a new
 * PICFDetailUiState through a StateFlow. queryDetail first sets loading, then writes either the
 * fetched data with the first frequency preselected or the error, and sends one-off toast actions
 * through the base class. selected only finds a match after a successful load, because it searches
 * the frequencies held in the current state; otherwise it sets the selection to null.
 */
package com.dordarex.whisperschina.home.profile.settings

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.service.cwus.UserService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PICFDetailViewModel(private val userService: UserService) : BaseViewModel() {
    private var _uiState = MutableStateFlow(PICFDetailUiState())
    val uiState: StateFlow<PICFDetailUiState> = _uiState

    fun queryDetail(title: String, showToast: Boolean = false) {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }
            val result = userService.queryPICFDetail(title)
            // Loading is cleared before the outcome is applied, so it ends false on both success
            // and failure.
            _uiState.update { it.copy(loading = false) }
            if (result.isSuccess()) {
                _uiState.update {
                    it.copy(
                        pageState = PageState.NORMAL,
                        pageData = result.data?.data,
                        exception = null,
                        selectFrequency = result.data?.data?.frequency?.getOrNull(0)
                    )
                }
                // Only an explicit true sends the limit toast; a null detail or a null flag sends
                // nothing.
                if (result.data?.data?.queryLimit == true) {
                    sendUiAction(PICFToastUiAction.QueryLimitToastAction)
                }
            } else {
                _uiState.update {
                    it.copy(
                        pageState = PageState.ERROR,
                        pageData = null,
                        exception = result.exception
                    )
                }
                if (showToast) {
                    sendUiAction(PICFToastUiAction.QueryErrorToastAction(result.errorMsg))
                }
            }
        }
    }

    fun selected(interval: String){
        val selectFrequency = uiState.value.pageData?.frequency?.find { it.interval == interval }
        _uiState.update { uiState ->
            uiState.copy(
                selectFrequency = selectFrequency
            )
        }

    }
}
