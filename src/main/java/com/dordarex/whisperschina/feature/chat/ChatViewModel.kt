/*
 * Holds the chat screen's load state in two StateFlows and fetches the concierge hotline and the
 * chat login token. queryHotLine serves a cached number from HotLineStore when it has one,
 * otherwise fetches it by region, and either way reports it through a QueryHotlineSuccess UI
 * action. The loading flag is written by that fetch, setLoading, startLoadWebView and
 * setViewStatus, so whichever writes last decides what the view shows.
 */
package com.dordarex.whisperschina.feature.chat

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.repository.hotline.HotLineStore
import com.dordarex.whisperschina.repository.hotline.IHotLineRepository
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChatViewModel(
    private val hotlineRepository: IHotLineRepository,
    private val baseModuleInterface: BaseModuleInterface,
    private val wcContentService: IWContentCSRemoteDataSource, //聊天接口
) : BaseViewModel() {

    /**
     * Starts at IDLE; only setViewStatus changes it.
     */
    private val _viewStatus: MutableStateFlow<ViewLoadStatus> =
        MutableStateFlow(ViewLoadStatus.IDLE)
    val viewStatus: StateFlow<ViewLoadStatus> = _viewStatus.asStateFlow()

    private var _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * 咨询页面登录
     */
    suspend fun queryConciergeChatLogin(): String? {
        val res = wcContentService.loginConciergeChat()
        // A token comes back only when the call succeeded and the nested data is present; a
        // failure or missing payload yields null, which callers must handle.
        if (res.isSuccess() && res.data?.data != null) {
            return res.data!!.data!!.accessToken
        }
        return null
    }

    fun queryHotLine() {
        viewModelScope.launch {
            val cls = HotLineType.concierge
            val holdHotline = HotLineStore.getTypeHotLine(cls)
            // A non-empty cached value skips both the network call and the loading flag.
            if (!holdHotline.isNullOrEmpty()) {
                sendUiAction(
                    ChatViewModelUiAction.QueryHotlineSuccess(
                        holdHotline
                    )
                )
                return@launch
            } else {
                _loading.value = true
            }
            // The region from the base module selects which hotline is queried.
            val countyCode = baseModuleInterface.getRegion()
            val rawHotline = hotlineRepository.queryHotLine(cls, countyCode)
            // Loading is cleared before the action is sent, and unlike the cached path the fetched
            // value is sent whether or not it is empty.
            _loading.value = false
            sendUiAction(
                ChatViewModelUiAction.QueryHotlineSuccess(
                    rawHotline
                )
            )
        }
    }

    fun setLoading(value: Boolean) {
        _loading.value = value
    }

    fun setViewStatus(status: ViewLoadStatus) {
        _viewStatus.value = status
        // Only the terminal states turn loading off; for example, after startLoadWebView sets it
        // true, switching to IDLE keeps the spinner until ERROR or SUCCESS arrives.
        if (status == ViewLoadStatus.ERROR || status == ViewLoadStatus.SUCCESS) {
            _loading.value = false
        }
    }
    
    fun startLoadWebView() {
        _loading.value = true
    }

    /**
     * Sealed so collectors can match actions exhaustively; the single case carries the hotline
     * string to the view.
     */
    sealed class ChatViewModelUiAction : UiAction {
        data class QueryHotlineSuccess(val hotline: String) : ChatViewModelUiAction()
    }
}
