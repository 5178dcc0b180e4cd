/*
 * Fetches targeted homepage content through the service and tracks whether any of it is on screen.
 * queryTargerization posts popup results to popupBeanLiveData and emits other types as
 * TargerizationContentAction through sendUiAction. The view then calls show to record the
 * displayed type, and hide to clear it and emit a dismiss action. The _topInterrupted, _shown and
 * _isRequesting flags make a display query return early while content is shown, the top is
 * interrupted or another request is running.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.feature.homepage.bean.TargerizationContentBean
import com.dordarex.whisperschina.feature.homepage.request.TargerizationType
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class HomepagePopupToastViewModel(val service: IRRHomePageService) : BaseViewModel() {

    /**
     * Set by show and cleared by hide, so hide(type) can ignore calls for a type that is not on
     * screen.
     */
    private var currentType: TargerizationType? = null

    enum class DestinationFragmentType {
        HOMEPAGE,
        CONCIERGE,
    }

    sealed class TargerizationAction : UiAction {
        data class ToastFragmentChanged(val which: DestinationFragmentType) :
            TargerizationAction()

        data class FTUShowAction(val msg: String = "") : TargerizationAction()
        data class TargerizationDismissAction(val msg: String = "") : TargerizationAction()
        data class TargerizationReadAction(val msg: String = "") : TargerizationAction()

        data class TargerizationContentAction(
            val type: TargerizationType,
            val contentBean: TargerizationContentBean
        ) : TargerizationAction()
    }

    var _shown = false
    private var _marketShow = false
    var _topInterrupted = false
    var _isRequesting = false
    private var _isFirst = true
    val popUpShown: Boolean
        get() {
            // True only when the shown content is a popup; a shown non-popup type gives false.
            return (_shown) && currentType == TargerizationType.POPUP
        }
    var ftuShow = false
    val isFirst: Boolean
        get() = _isFirst

    val marketShow: Boolean
        get() = _marketShow
    var contentBean: TargerizationContentBean? = null
    val popupBeanLiveData = MutableLiveData<TargerizationContentBean?>()
    val toastMessage = MutableSharedFlow<String>()

    fun notifyMarketShow(show: Boolean) {
        _marketShow = show
    }

    fun notifyTopInterrupted(requesting: Boolean) {
        _topInterrupted = requesting
    }

    /**
     * Emits a read action only when the held content's id equals contentId; with no held content
     * or a null id nothing happens.
     */
    fun isPopupOrToastShowContentId(contentId: Long) {
        contentBean?.let {
            it.getContentId()?.let { id ->
                if (id == contentId)

                    viewModelScope.launch {
                        sendUiAction(TargerizationAction.TargerizationReadAction())
                    }
            }
        }

    }


    /**
     * @param needPopup - If false, the content is only queried and not shown.
     */
    fun queryTargerization(type: TargerizationType, needPopup: Boolean) {
        // _isFirst is cleared before the query runs, whatever needPopup is and whatever the query
        // returns.
        if (type == TargerizationType.POPUP) {
            _isFirst = false
        }
        viewModelScope.launch {
            if (!needPopup) {
                // The query-only path clears _isRequesting only if it set the flag itself. If a
                // display query is already running, the flag stays true for that query, and the
                // response here is discarded.
                val alreadyRequesting = _isRequesting
                _isRequesting = true
                service.queryTargerizationContent(type, false)
                if (!alreadyRequesting) _isRequesting = false
                return@launch
            }
            Timber.e("=====>$_topInterrupted====$_shown====$_isRequesting")
            // A display query returns early when the top is interrupted, content is already shown,
            // or another request holds the flag.
            if (_topInterrupted)
                return@launch
            if (_shown) return@launch
            if (_isRequesting) return@launch
            _isRequesting = true
            val response = service.queryTargerizationContent(type, true)

            // On a failed response or null data, nothing is stored or emitted, but the flag is
            // still reset below.
            if (response.isSuccess()) {
                response.data?.let { resultBean ->
                    resultBean.data?.let { bean ->
                        contentBean = bean
                        // Popup content is delivered through LiveData; every other type goes
                        // through the UI action stream.
                        if (type == TargerizationType.POPUP) {
                            popupBeanLiveData.postValue(bean)
                        } else {
                            sendUiAction(TargerizationAction.TargerizationContentAction(type, bean))
                        }

                    }
                }
            }
            _isRequesting = false
        }

    }


    fun hide(type: TargerizationType? = null) {
        // A null type always hides; a non-null type hides only when it matches currentType.
        if (type != null && currentType != type) {
            return
        }
        popupBeanLiveData.postValue(null)
        contentBean = null
        _shown = false
        viewModelScope.launch {
            sendUiAction(TargerizationAction.TargerizationDismissAction())
        }
        currentType = null
    }

    /**
     * Until the view calls this after displaying content, _shown stays false and further display
     * queries can proceed.
     */
    fun show(type: TargerizationType) {
        currentType = type
        _shown = true
    }


    fun sendFTUShow() {
        viewModelScope.launch {
            // ftuShow is set inside the coroutine, just before the action is emitted.
            ftuShow = true
            sendUiAction(TargerizationAction.FTUShowAction())
        }
    }


    fun fragmentDestinationChanged(which: DestinationFragmentType) {
        viewModelScope.launch {
            sendUiAction(TargerizationAction.ToastFragmentChanged(which))
        }
    }
}
