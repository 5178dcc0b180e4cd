/*
 * Drives a lucky-draw screen by turning server query and draw results into one
 * LuckyDrawInitStatus, while tracking a WebView's load state next to it. queryLuckyDraw fetches
 * the draw and maps it through analysisLuckyDrawData. executeLuckyDraw posts a draw, then patches
 * the cached luckyDrawData in place and sets the status from the outcome. Flows built in init
 * combine web status, the query-finished flag, the init status and the tooltip flag to derive
 * loading and tooltip visibility. resetViewStatusWhenViewDestroy clears cached data and flows so a
 * new view starts again from Init.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewStatusWithLoading
import com.dordarex.whisperschina.feature.luckydraw.main.bean.InitThemeData
import com.dordarex.whisperschina.feature.luckydraw.main.bean.ThemeStatus
import com.dordarex.whisperschina.feature.luckydraw.main.execute.LuckyDrawMainViewModel.LuckyDrawUiAction.ExecuteLuckyDrawEvent
import com.dordarex.whisperschina.feature.luckydraw.main.execute.LuckyDrawMainViewModel.LuckyDrawUiAction.ExecuteLuckyDrawFailed
import com.dordarex.whisperschina.feature.luckydraw.main.execute.LuckyDrawMainViewModel.LuckyDrawUiAction.ExecuteLuckyDrawNotWin
import com.dordarex.whisperschina.feature.luckydraw.main.execute.LuckyDrawMainViewModel.LuckyDrawUiAction.ExecuteLuckyDrawWin
import com.dordarex.whisperschina.feature.luckydraw.main.execute.LuckyDrawMainViewModel.LuckyDrawUiAction.QueryLuckyDrawFinish
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.network.WhispersNetWorkManager
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.ExecuteLuckyDrawBean
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawAddressStatus
import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawStatus
import com.dordarex.whisperschina.service.wcontentcs.model.PrizeType
import com.dordarex.whisperschina.service.wcontentcs.model.QueryLuckyDrawBean
import com.dordarex.whisperschina.service.wcontentcs.model.UserLuckyDrawStatus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * luckyDrawId is sent with both service calls and compared with the stored id to keep a tooltip
 * count per draw.
 */
class LuckyDrawMainViewModel(
    private val luckyDrawId: Int,
    val service: IWContentCSRemoteDataSource,
    private val localStorage: ILocalStorage
) : BaseViewModel() {

    /**
     * Last query result, patched locally after each draw; getOrderId and getH5InitData read from
     * it. It stays null until a query returns data, and again after reset.
     */
    var luckyDrawData: QueryLuckyDrawBean? = null
    var executeLuckyDrawBean: ExecuteLuckyDrawBean? = null
    /**
     * Taken from the query result and overwritten by updateGiftBoxId; when null, executeLuckyDraw
     * falls back to DEFAULT_GIFT_BOX_ID.
     */
    var currentGiftBoxId: String? = null

    private val _initStatus = MutableStateFlow<LuckyDrawInitStatus>(LuckyDrawInitStatus.Init)
    val initStatus: StateFlow<LuckyDrawInitStatus> = _initStatus.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _webViewLoadStatus: MutableStateFlow<ViewStatusWithLoading> =
        MutableStateFlow(ViewStatusWithLoading.IDLE)
    /**
     * False while a query is in flight, true once it ends, whether it succeeded or failed.
     */
    private val _queryLuckyDrawFinish: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _shouldShowToolTip = MutableStateFlow(false)
    val shouldShowToolTip = _shouldShowToolTip.asStateFlow()

    private val _displayToolTip = MutableStateFlow(false)
    val displayToolTip = _displayToolTip.asStateFlow()

    private val _executeLoading = MutableStateFlow(false)
    val executeLoading = _executeLoading.asStateFlow()

    companion object {
        const val DEFAULT_GIFT_BOX_ID = "1"
        const val LUCKY_DRAW_TOOL_TIP_MAX_COUNT = 3
    }

    init {
        // Loading stays true until the web view has settled (ERROR, SUCCESS or EMPTY; IDLE and
        // LOADING keep it true) and the query has finished. Example: web SUCCESS with the query
        // still pending gives loading true.
        combine(_webViewLoadStatus, _queryLuckyDrawFinish) { loadStatus, queryFinish ->
            val webLoaded =
                loadStatus == ViewStatusWithLoading.ERROR || loadStatus == ViewStatusWithLoading.SUCCESS || loadStatus == ViewStatusWithLoading.EMPTY
            webLoaded && queryFinish
        }.onEach {
            _loading.value = !it
        }.launchIn(viewModelScope)

        // Fires initToolTip whenever a successful page and a visible status coincide; the early
        // return in initToolTip stops a repeated true from counting a second showing while the
        // flag is still set.
        combine(_webViewLoadStatus, _initStatus) { loadStatus, initStatus ->
            loadStatus == ViewStatusWithLoading.SUCCESS && isContentVisible(initStatus)
        }.onEach { initStatus ->
            if (initStatus) {
                initToolTip()
            }
        }.launchIn(viewModelScope)

        // The tooltip is displayed only while all three hold, so closing it or a status turning to
        // Error hides it at once.
        combine(_webViewLoadStatus, _initStatus, _shouldShowToolTip) { loadStatus, initStatus, shouldShowToolTip ->
            loadStatus == ViewStatusWithLoading.SUCCESS && isContentVisible(initStatus) && shouldShowToolTip
        }.onEach {
            _displayToolTip.value = it
        }.launchIn(viewModelScope)
    }

    /**
     * Every status except these four counts as visible, e.g. CanDraw, NoWin or WinConfirmed.
     */
    fun isContentVisible(status: LuckyDrawInitStatus): Boolean {
        return when (status) {
            LuckyDrawInitStatus.Init,
            LuckyDrawInitStatus.Empty,
            LuckyDrawInitStatus.End,
            LuckyDrawInitStatus.Error -> false

            else -> true
        }
    }

    fun initToolTip() {
        if (_shouldShowToolTip.value) {
            return
        }
        // A different stored draw id means a new draw: the id is saved and the count restarts at
        // 0, so each draw gets its own allowance.
        val lastId = localStorage.getParam("lucky_draw_id", 0) as Int
        val count = if (lastId == luckyDrawId) {
            localStorage.getParam("lucky_draw_tip_times", 0) as Int
        } else {
            localStorage.setParam("lucky_draw_id", luckyDrawId)
            0
        }

        // Example: a stored count of 2 is written as 3 and the tooltip shows; on the next call the
        // count is 3 and it stays hidden, giving at most LUCKY_DRAW_TOOL_TIP_MAX_COUNT showings
        // per draw id.
        if (count < LUCKY_DRAW_TOOL_TIP_MAX_COUNT) {
            localStorage.setParam("lucky_draw_tip_times", count + 1)
            _shouldShowToolTip.value = true
        } else {
            _shouldShowToolTip.value = false
        }
    }

    fun closeToolTip() {
        // Writing the maximum makes later initToolTip calls for the same draw id leave the tooltip
        // hidden.
        localStorage.setParam("lucky_draw_tip_times", LUCKY_DRAW_TOOL_TIP_MAX_COUNT)
        _shouldShowToolTip.value = false
    }

    /**
     * The draw count is raised before updateDrawDataAfterDraw, which compares the raised
     * userDrawCount with luckyDrawCount. Only WIN reaches the prize check below; NO_WIN and any
     * other result return early.
     */
    private suspend fun analysisExecuteLuckyDrawData(bean: ExecuteLuckyDrawBean, giftBoxId: String) {
        executeLuckyDrawBean = bean
        val userDrawResult = bean.userDrawStatus

        inducedUserLuckyDrawCount()
        updateDrawDataAfterDraw(bean, giftBoxId)
        when (userDrawResult) {
            UserLuckyDrawStatus.WIN -> {
                sendUiAction(ExecuteLuckyDrawWin(bean))
            }

            UserLuckyDrawStatus.NO_WIN -> {
                sendUiAction(ExecuteLuckyDrawNotWin(bean))
                _initStatus.value = LuckyDrawInitStatus.ExecuteNotWinDisable
                return
            }

            else -> {
                // An unexpected draw result keeps the current status, though the local draw count
                // was already raised.
                sendUiAction(GlobalUiAction.ShowErrorToast(WhispersNetWorkManager.commonServerError))
                return
            }
        }

        // Only a VIRTUAL prize is confirmed at once; any other type, or a null prize, needs an
        // address.
        if (bean.prize?.prizeType == PrizeType.VIRTUAL) {
            _initStatus.value = LuckyDrawInitStatus.WinConfirmed
        } else {
            //Need Set Address
            _initStatus.value = LuckyDrawInitStatus.WinNeedSetAddress
        }
    }

    /**
     * Branch order matters: draw-level states (finished, disabled, not started) win over the
     * user's own result, so a won draw that has finished shows End. A null user status falls to
     * the count check; any unmatched status gives DrawDisable.
     */
    private fun analysisLuckyDrawData(data: QueryLuckyDrawBean) {
        luckyDrawData = data
        _initStatus.value = when {
            isFinished(data) -> LuckyDrawInitStatus.End
            isUnavailable(data) -> LuckyDrawInitStatus.Unavailable
            isNotStarted(data) -> LuckyDrawInitStatus.NotStart
            isUserWin(data) -> {
                getWinStatus(data)
            }
            isUserCancel(data) -> LuckyDrawInitStatus.WinCanceled
            isUserNoWin(data) -> LuckyDrawInitStatus.NoWin
            isUserDrawUnknown(data) -> getUnknownStatus(data)
            else -> LuckyDrawInitStatus.DrawDisable
        }
    }

    /**
     * A null count is treated as 0 and disables drawing; e.g. a count of 2 gives CanDraw.
     */
    private fun getUnknownStatus(data: QueryLuckyDrawBean): LuckyDrawInitStatus {
        val luckyDrawCount = data.luckyDrawCount ?: 0
        return if (luckyDrawCount == 0) {
            LuckyDrawInitStatus.DrawDisable
        } else {
            LuckyDrawInitStatus.CanDraw
        }
    }

    /**
     * Physical prizes follow the address state (no or unknown address needs setting); every other
     * prize type, or none, is confirmed.
     */
    private fun getWinStatus(data: QueryLuckyDrawBean): LuckyDrawInitStatus {
        return if (data.prize?.prizeType == PrizeType.PHYSICAL) {
            when (data.addressStatus) {
                LuckyDrawAddressStatus.CONFIRM -> LuckyDrawInitStatus.WinConfirmed
                LuckyDrawAddressStatus.UNCONFIRM -> LuckyDrawInitStatus.WinCanSetAddress
                else -> LuckyDrawInitStatus.WinNeedSetAddress
            }
        } else {
            LuckyDrawInitStatus.WinConfirmed
        }
    }

    // Counts the draw just made into the local data
    private fun inducedUserLuckyDrawCount() {
        // With no cached data the copy yields null, so nothing is recorded.
        val userDrawCount = luckyDrawData?.userDrawCount ?: 0
        luckyDrawData = luckyDrawData?.copy(userDrawCount = userDrawCount + 1)
    }

    private fun isUserDrawUnknown(data: QueryLuckyDrawBean): Boolean {
        return data.userDrawStatus == null
    }

    private fun isFinished(data: QueryLuckyDrawBean): Boolean {
        return data.luckyDrawStatus == LuckyDrawStatus.FINISHED
    }

    private fun isNotStarted(data: QueryLuckyDrawBean): Boolean {
        return data.luckyDrawStatus == LuckyDrawStatus.NOT_START
    }

    private fun isUnavailable(data: QueryLuckyDrawBean): Boolean {
        return data.luckyDrawEnable == false
    }

    private fun isUserCancel(data: QueryLuckyDrawBean): Boolean {
        return data.userDrawStatus == UserLuckyDrawStatus.CANCEL
    }

    private fun isUserNoWin(data: QueryLuckyDrawBean): Boolean {
        return data.userDrawStatus == UserLuckyDrawStatus.NO_WIN
    }

    private fun isUserWin(data: QueryLuckyDrawBean): Boolean {
        return data.userDrawStatus == UserLuckyDrawStatus.WIN
    }

    /**
     * NO_WIN with draws left (e.g. luckyDrawCount 3, userDrawCount 2) clears userDrawStatus so a
     * later analysis sees an unknown status and can allow another draw. With none left (e.g. 1 and
     * 1) the loss is recorded with its box. WIN records the prize, box and order with NO_ADDRESS.
     * Other results leave the data as is.
     */
    private fun updateDrawDataAfterDraw(data: ExecuteLuckyDrawBean, giftBoxId: String) {
        when (data.userDrawStatus) {
            UserLuckyDrawStatus.NO_WIN -> {
                val luckyDrawCount = luckyDrawData?.luckyDrawCount ?: 0
                val userDrawCount = luckyDrawData?.userDrawCount ?: 0
                luckyDrawData = if (luckyDrawCount > userDrawCount) {
                    luckyDrawData?.copy(
                        userDrawStatus = null,
                        gallery = data.gallery
                    )
                } else {
                    luckyDrawData?.copy(
                        userDrawStatus = UserLuckyDrawStatus.NO_WIN,
                        addressStatus = LuckyDrawAddressStatus.NO_ADDRESS,
                        giftBoxId = giftBoxId,
                        gallery = data.gallery
                    )
                }
            }

            UserLuckyDrawStatus.WIN -> {
                luckyDrawData = luckyDrawData?.copy(
                    prize = data.prize, giftBoxId = giftBoxId, userDrawStatus = UserLuckyDrawStatus.WIN,
                    addressStatus = LuckyDrawAddressStatus.NO_ADDRESS,
                    orderId = data.orderId,
                )
            }

            else -> {}
        }
    }

    // On retry, a failed query also shows an error toast
    fun queryLuckyDraw(retry: Boolean) {
        viewModelScope.launch {
            // Cleared first so loading turns back on during the call once the web view has
            // settled.
            _queryLuckyDrawFinish.value = false
            val response = service.queryLuckyDrawHome(luckyDrawId)
            if (response.isSuccess()) {
                // Plain let runs the block for null too, and null data maps to Empty.
                response.data?.data.let {
                    if (it == null) {
                        _initStatus.value = LuckyDrawInitStatus.Empty
                    } else {
                        analysisLuckyDrawData(it)
                        currentGiftBoxId = it.giftBoxId
                    }
                }
                // The view is told the result before the finish flag releases loading.
                sendUiAction(QueryLuckyDrawFinish(response.data?.data))
                _queryLuckyDrawFinish.value = true
            } else {
                //error
                sendUiAction(QueryLuckyDrawFinish(null))
                // Any failed query shows Error, even if content was loaded before.
                _initStatus.value = LuckyDrawInitStatus.Error
                if (retry) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(response.errorMsg))
                }
                _queryLuckyDrawFinish.value = true
            }
        }
    }

    fun webViewLoadError() {
        // A page error also sets Error, which hides content and the tooltip.
        _webViewLoadStatus.value = ViewStatusWithLoading.ERROR
        _initStatus.value = LuckyDrawInitStatus.Error
    }

    fun webLoadStartLoad() {
        _webViewLoadStatus.value = ViewStatusWithLoading.LOADING
    }

    fun webLoadFinish() {
        _webViewLoadStatus.value = ViewStatusWithLoading.SUCCESS
    }

    fun webViewNoLoad() {
        _webViewLoadStatus.value = ViewStatusWithLoading.EMPTY
    }

    fun executeLuckyDraw() {
        viewModelScope.launch {
            _executeLoading.value = true
            val giftBoxId = currentGiftBoxId ?: DEFAULT_GIFT_BOX_ID
            val response = service.executeLuckyDraw(luckyDrawId, giftBoxId)
            // The event goes out for every response, before the result is handled.
            sendUiAction(ExecuteLuckyDrawEvent(success = response.isSuccess(), errorCode = response.errorCode()))
            if (response.isSuccess()) {
                val bean = response.data?.data
                if (bean == null) {
                    sendUiAction(GlobalUiAction.ShowErrorToast(response.errorMsg))
                } else {
                    analysisExecuteLuckyDrawData(bean, giftBoxId)
                }
            } else {
                // Business errors get a dedicated action; other failures show the server message.
                if (response.isWhispersBusinessError()) {
                    sendUiAction(ExecuteLuckyDrawFailed)
                } else {
                    sendUiAction(GlobalUiAction.ShowErrorToast(response.errorMsg))
                }
            }
            // Cleared on every path, after analysisExecuteLuckyDrawData has sent its actions.
            _executeLoading.value = false
        }
    }

    fun updateViewStatus(status: LuckyDrawInitStatus) {
        _initStatus.value = status
    }

    fun updateGiftBoxId(giftBoxId: String?) {
        currentGiftBoxId = giftBoxId
    }

    /**
     * Recomputes the status from the locally patched data; e.g. after a loss with draws left,
     * userDrawStatus is null, so a non-zero count gives CanDraw and the box id is cleared so the
     * next draw uses the default unless set again.
     */
    fun reAnalysisLuckyDrawData() {
        luckyDrawData?.let {
            analysisLuckyDrawData(it)
            if (luckyDrawData?.userDrawStatus == null) {
                updateGiftBoxId(null)
            }
        }
    }

    fun getOrderId() = luckyDrawData?.orderId
    /**
     * Status is finished whenever the user has a result, else not_started; a null updateLimitHours
     * becomes 0.
     */
    fun getH5InitData(): InitThemeData? {
        return luckyDrawData?.let {
            InitThemeData(
                boxId = currentGiftBoxId,
                userDrawStatus = it.userDrawStatus?.name,
                updateLimitHours = it.updateLimitHours ?: 0,
                status = if (it.userDrawStatus != null) ThemeStatus.finished else ThemeStatus.not_started,
                prize = it.prize,
                addressStatus = it.addressStatus
            )
        }
    }

    /**
     * The tooltip flags are kept; the IDLE web status and false query flag make the loading flow
     * turn true again.
     */
    fun resetViewStatusWhenViewDestroy() {
        luckyDrawData = null
        executeLuckyDrawBean = null
        currentGiftBoxId = null

        _initStatus.value = LuckyDrawInitStatus.Init
        _webViewLoadStatus.value = ViewStatusWithLoading.IDLE
        _queryLuckyDrawFinish.value = false
    }

    /**
     * One-off events for the view; ExecuteLuckyDrawEvent carries the outcome of every draw
     * request, while the others report query results, wins, losses and business failures.
     */
    sealed class LuckyDrawUiAction : UiAction {
        data class QueryLuckyDrawFinish(val data: QueryLuckyDrawBean?) : LuckyDrawUiAction()
        data class ExecuteLuckyDrawWin(val executeResult: ExecuteLuckyDrawBean) : LuckyDrawUiAction()
        data class ExecuteLuckyDrawNotWin(val executeResult: ExecuteLuckyDrawBean) : LuckyDrawUiAction()
        data object ExecuteLuckyDrawFailed : LuckyDrawUiAction()
        data class ExecuteLuckyDrawEvent(val success: Boolean, val errorCode: Int?) : LuckyDrawUiAction()
    }
}
