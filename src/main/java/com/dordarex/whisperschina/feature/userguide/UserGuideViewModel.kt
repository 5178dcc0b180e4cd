/*
 * Loads the user guide list from the remote data source and exposes it as UI state. A separate
 * flow is true while the request runs. queryGuides writes the result into the state with a
 * SUCCESS, EMPTY or ERROR view status. A failure during a retry also sends an error toast action
 * through BaseViewModel.
 */
package com.dordarex.whisperschina.feature.userguide

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.UserGuideItemBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * 引导信息
 */
class UserGuideViewModel(
    private val dataSource: IWContentCSRemoteDataSource
): BaseViewModel() {
    private val _uiState = MutableStateFlow(UserGuideUiState())
    val uiState: StateFlow<UserGuideUiState> = _uiState

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    /**
     * 查询
     */
    fun queryGuides(retry: Boolean = false){
        // Once a non-empty list has loaded, later calls do nothing. EMPTY and ERROR states still
        // let a new request start.
        if (uiState.value.viewState==ViewLoadStatus.SUCCESS) return
        viewModelScope.launch {
            _loading.emit(true)
           val result = dataSource.queryUserGuide()
            _loading.emit(false)
            if (result.isSuccess()){
                // A missing response body or a missing list counts as an empty list, so it gives
                // EMPTY rather than ERROR.
                val list = result.data?.data ?: listOf<UserGuideItemBean>()
                _uiState.updateAndGet {
                    // The list and the status are passed by position, as the first two arguments
                    // of copy.
                    it.copy(list,if (list.isEmpty()) ViewLoadStatus.EMPTY else ViewLoadStatus.SUCCESS)
                }
            }else{
                _uiState.updateAndGet {
                    it.copy(viewState = ViewLoadStatus.ERROR, exception = result.exception)
                }
                // Only an explicit retry shows a toast. A failed first load just switches the view
                // to ERROR.
                if (retry){
                    sendUiAction(GlobalUiAction.ShowErrorToast(result.errorMsg))
                }
            }
        }
    }
}
