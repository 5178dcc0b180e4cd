/*
 * Backs a feedback screen: it loads the form configuration for a category, fetches a support
 * hotline, and submits the user's text and star rating. Each network call runs in viewModelScope
 * with loading set to true before it and false after it. Lasting state reaches the view through
 * LiveData (config, load status, whether submit is enabled), and one-off events go out as UI
 * actions. The text and rating sit in plain fields set by updateFeedback and updateRate, and
 * submit reads them when it runs, so those updates must come first.
 */
package com.dordarex.whisperschina.feature.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.repository.hotline.IHotLineRepository
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.FeedbackConfigBean
import com.dordarex.whisperschina.service.wccs.model.FeedbackItemBean
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.service.wccs.request.SubmitFeedbackConfigRequest

import kotlinx.coroutines.launch

class FeedbackViewModel(
    private val category: FeedbackCategory,
    private val campaignContentId: Long?,
    private val campaignHeadLine: String?,
    private val service: IWCCSService,
    private val hotlineStore: IHotLineRepository,
    private val baseModuleInterface: BaseModuleInterface
) : BaseViewModel() {

    private val _feedbackConfig = MutableLiveData<FeedbackConfigBean>()
    val feedbackConfig: LiveData<FeedbackConfigBean>
        get() = _feedbackConfig

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading

    private val _viewState = MutableLiveData<ViewLoadStatus>(ViewLoadStatus.IDLE)
    val viewState: LiveData<ViewLoadStatus>
        get() = _viewState

    private val _submitEnable = MutableLiveData<Boolean>(false)
    val submitEnable: LiveData<Boolean>
        get() = _submitEnable

    var feedback: String = ""

    var rate: Int = 0

    /**
     * Leaving is allowed only when nothing has been typed, and whitespace-only text counts as
     * typed here, unlike submitEnable, which trims.
     */
    fun canBack(): Boolean = feedback.isEmpty()

    fun queryFeedbackConfig(retry: Boolean = false) {
        // Once SUCCESS is reached the config is not fetched again, while IDLE or ERROR allow
        // another attempt; the state is posted asynchronously, so it changes only after the
        // request finishes.
        if (viewState.value == ViewLoadStatus.SUCCESS) {
            return
        }
        viewModelScope.launch {
            _loading.postValue(true)
            val result = service.queryFeedbackConfig(category.name)
            _loading.postValue(false)
            if (result.isSuccess) {
                // A successful response with a null payload leaves the config unset but still
                // records SUCCESS, so later calls return early.
                result.data?.data?.let { _feedbackConfig.postValue(it) }
                _viewState.postValue(ViewLoadStatus.SUCCESS)
            } else {
                _viewState.postValue(ViewLoadStatus.ERROR)
                // The error toast appears only on a retry; the first load reports failure through
                // viewState alone.
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(result.errorMsg))
                }
            }
        }
    }

    fun queryHotline() {
        viewModelScope.launch {
            _loading.postValue(true)
            val result =
                hotlineStore.queryHotLine(HotLineType.loginSupport, baseModuleInterface.getRegion())
            _loading.postValue(false)
            // The result is forwarded as it comes back, without being checked.
            sendUiAction(
                FeedbackViewModelUiAction.QueryHotlineSuccessful(result)
            )
        }
    }

    fun submit() {
        viewModelScope.launch {
            _loading.postValue(true)
            val request = SubmitFeedbackConfigRequest(
                category = category.name,
                feedback = feedback.trim(),
                ratingStar = rate.takeIf { it > 0 },
                campaignContentId = campaignContentId,
                campaignHeadLine = campaignHeadLine
            )
            val result = service.submitFeedback(request)
            _loading.postValue(false)
            if (result.isSuccess) {
                result.data?.data?.let {
                    sendUiAction(FeedbackViewModelUiAction.SubmitSuccessful(it))
                } ?: sendUiAction(GlobalUiAction.RequestFail(result))
            } else {
                sendUiAction(GlobalUiAction.RequestFail(result))
            }
        }
    }

    fun updateFeedback(feedback: String) {
        this.feedback = feedback
        // Text is trimmed before the check, so "  " disables submit and " a " enables it.
        _submitEnable.postValue(feedback.trim().isNotEmpty())
    }

    fun updateRate(rate: Int) {
        this.rate = rate
    }

    /**
     * One-off events delivered through sendUiAction, separate from the LiveData state.
     */
    sealed class FeedbackViewModelUiAction : UiAction {
        data class SubmitSuccessful(val item: FeedbackItemBean) : FeedbackViewModelUiAction()
        data class QueryHotlineSuccessful(val hotline: String) : FeedbackViewModelUiAction()
    }

}
