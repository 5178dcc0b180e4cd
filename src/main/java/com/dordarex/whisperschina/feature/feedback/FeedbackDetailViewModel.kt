/*
 * Holds the feedback detail state, filled either directly through setFeedbackDetail or by fetching
 * from the service with the id stored by setFeedBackId. queryFeedbackDetail reads that id, so the
 * id must be set before querying, and once the state is SUCCESS further queries return at once.
 * Request progress goes out on the separate loading flow, while the result, the empty case or the
 * error lands in uiState.
 */
package com.dordarex.whisperschina.feature.feedback

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.FeedbackItemBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Feedback detail view model
 *
 * @property service IWCCSService
 * @constructor
 */
class FeedbackDetailViewModel(private val service: IWCCSService) : BaseViewModel() {

    //feedbackId
    private var feedbackId: String? = null
    private val _uiState = MutableStateFlow(FeedbackDetailUiState())

    /**
     * Ui state
     *
     * @return StateFlow FeedbackDetailUiState
     */
    val uiState: StateFlow<FeedbackDetailUiState> = _uiState

    private val _loading = MutableStateFlow(false)

    /**
     * Loading
     *
     * @return StateFlow Boolean
     */
    val loading: StateFlow<Boolean> = _loading


    /**
     * query feedback detail
     */
    fun queryFeedbackDetail(retry : Boolean = false) {
        if (uiState.value.viewState == ViewLoadStatus.SUCCESS) {
            return
        }
        viewModelScope.launch {
            _loading.emit(true)
            // With no id set, an empty string is sent as the id.
            val feedbackResponse = service.queryFeedbackById(feedbackId ?: "")
            _loading.emit(false)
            if (feedbackResponse.isSuccess()) {
                // A successful response without nested data maps to EMPTY rather than SUCCESS, so
                // a later query is not skipped.
                val detail = feedbackResponse.data?.data
                _uiState.update { state ->
                    state.copy(
                        detail = detail,
                        viewState = if (detail == null ) ViewLoadStatus.EMPTY else ViewLoadStatus.SUCCESS
                    )
                }
            } else {
                _uiState.update {
                    it.copy(viewState = ViewLoadStatus.ERROR, exception = feedbackResponse.exception)
                }
                // Only retry calls raise a toast; a failure on a non-retry call shows only through
                // the ERROR state.
                if(retry) sendUiAction(GlobalUiAction.ShowErrorToast(feedbackResponse.errorMsg))
            }
        }
    }

    /**
     * Set up initial status
     *
     * @param feedbackId feedbackId
     */
    fun setFeedBackId(feedbackId: String) {
        this.feedbackId = feedbackId
    }

    /**
     * Setting SUCCESS here also makes later queryFeedbackDetail calls return without a request.
     */
    fun setFeedbackDetail(detail: FeedbackItemBean) {
        _uiState.update { state ->
            state.copy(
                detail = detail,
                viewState = ViewLoadStatus.SUCCESS
            )
        }
    }
}
