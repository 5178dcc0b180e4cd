/*
 * Loads the detail of one recall for the vin and recallId set on this view model, and exposes it
 * as a state flow. Each query runs in viewModelScope: it marks the state as loading, calls the
 * repository, then writes one of three outcomes (normal, empty or exception). On success it also
 * sends a one-shot action. Both parameters must be assigned before queryRecallDetail is called,
 * because the coroutine reads them when it calls the repository.
 */
package com.dordarex.whisperschina.feature.recall

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.repository.recall.IRecallRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Recall详情页VM
 */
class RecallDetailViewModel internal constructor(
    private val repository: IRecallRepository
) : BaseViewModel() {
    //页面UI state
    private val _uiState = MutableStateFlow(RecallDetailUiState())
    /**
     * Exposes the same flow under a read-only StateFlow type, so only this class can write the
     * state.
     */
    val uiState: StateFlow<RecallDetailUiState> = _uiState

    //页面参数
    var vin: String = ""
    /**
     * Both default to empty strings and are passed to the repository unchanged.
     */
    var recallId: String = ""

    //页面UI Action
    sealed class RecallDetailUiAction : UiAction {
        /**
         * Both fields may be null when the response holds no detail data.
         */
        data class Success(
            val modelName: String?,
            val modeCode: String?,
        ) : RecallDetailUiAction()
    }

    /**
     * 查询Recall详细信息
     */
    fun queryRecallDetail(showErrorToast: Boolean = false) {
        viewModelScope.launch {
            _uiState.update {
                // loading is set to true on every call, even while an earlier one is running.
                // Every result branch then sets it to false.
                it.copy(loading = true, empty = false, exception = null)
            }
            val result = repository.queryRecallDetail(vin, recallId)
            if (result.isSuccess()) {
                // The detail sits two levels deep; any null field becomes "" in the state.
                val data = result.data?.data
                _uiState.update {
                    it.copy(
                        loading = false,
                        normal = true,
                        empty = false,
                        exception = null,
                        campaignId = data?.recallId ?: "",
                        title = data?.title ?: "",
                        description = data?.description ?: "",
                    )
                }
                // Sent after the state update, so observers reacting to the action already see the
                // filled state.
                sendUiAction(
                    RecallDetailUiAction.Success(
                        modelName = result.data?.data?.modelName,
                        modeCode = result.data?.data?.modelCode
                    )
                )
            } else {
                // Only this exact message key counts as empty; every other failure goes to the
                // exception branch.
                val emptyState = result.messageKey == "recall_detail_empty"
                if (emptyState) {
                    _uiState.update {
                        it.copy(
                            loading = false,
                            normal = false,
                            empty = true,
                            exception = null,
                            campaignId = "",
                            title = "",
                            description = ""
                        )

                    }
                } else {
                    // A null exception is replaced by a plain Exception, so this branch always
                    // leaves exception non-null.
                    _uiState.update {
                        it.copy(
                            loading = false,
                            normal = false,
                            exception = result.exception ?: Exception(),
                            empty = false,
                            campaignId = "",
                            title = "",
                            description = "",
                        )
                    }
                    // The toast is sent only when the caller asks for it; the empty branch never
                    // sends one.
                    if (showErrorToast) {
                        sendUiAction(RecallUiAction.RecallExceptionToast(result.errorMsg))
                    }
                }
            }
        }
    }

}
