/*
 * Loads the activity tag types for the registration screen and holds the status last reported for
 * one content item. fetchActivityType writes its result into uiState and wraps the request in
 * loading on/off actions. updateContentUiState replaces contentUiState, and the screen collects
 * both flows.
 */
package com.dordarex.whisperschina.feature.event.registrationlist

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityTagBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RegistrationMainViewModel(activityAllType: String,private val eventRepository: IEventRepository) : BaseViewModel() {

    /**
     * Prepended to every successful result, so the list has at least one tag. For example, 3 tags
     * from the server yield 4 entries, with this one at index 0.
     */
    private val ALL_TYPE = ActivityTagBean(0,activityAllType)
    private val _uiState = MutableStateFlow(FilterUiState())
    val uiState: StateFlow<FilterUiState> = _uiState.asStateFlow()

    // 内容列表的UI状态
    private val _contentUiState = MutableStateFlow(ContentUiState())
    val contentUiState: StateFlow<ContentUiState> = _contentUiState.asStateFlow()


    fun fetchActivityType(showToast: Boolean = false) {
        // After a success, every later call returns without making a request.
        if (uiState.value.viewLoadStatus == ViewLoadStatus.SUCCESS) return
        viewModelScope.launch {
            // Loading is switched on before the request and switched off after either branch.
            sendUiAction(EventRegistrationUiAction.EventRegistrationLoadingAction(true))

            val response = eventRepository.queryActivityType()

            if (response.isSuccess) {
                val filterData = response.data?.data ?: emptyList()
                val finalFilterData = listOf(ALL_TYPE) + filterData

                _uiState.update { currentState ->
                    currentState.copy(exception = null, viewLoadStatus = ViewLoadStatus.SUCCESS, typeList = finalFilterData)
                }
            } else {
                // 处理错误情况
                val throwable = response.exception ?: Exception()

                // Clearing the list on failure leaves the screen showing the error view.
                _uiState.update { currentState ->
                    currentState.copy(exception = throwable, viewLoadStatus = ViewLoadStatus.ERROR, typeList = emptyList())
                }

                // Only the reload from the error view passes true. The screen's automatic fetch
                // passes false, so it never toasts.
                if (showToast) {
                    sendUiAction(EventRegistrationUiAction.EventRegistrationToastAction(response.errorMsg))
                }
            }

            sendUiAction(EventRegistrationUiAction.EventRegistrationLoadingAction(false))
        }
    }


    fun updateContentUiState(contentId: Long, activityStatus: ActivityStatus?) {
        // copy keeps the other fields. Storing the same id and status again produces an equal
        // value, which StateFlow does not re-emit.
        _contentUiState.update { currentState ->
            currentState.copy(contentId = contentId, activityStatus = activityStatus,)
        }
    }

}
