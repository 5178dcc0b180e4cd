/*
 * Runs the home screen's policy-acceptance, hotline, push-notification and location calls, each as
 * a coroutine in viewModelScope that is cancelled along with the view model. Results reach the UI
 * in two ways: most methods send a HomePageAction through sendUiAction, while getRequireAccept
 * posts the required document to documentData. Policy lookups place the caller's callbacks inside
 * the action, so the observer decides when to run them after showing the document. askRoad links
 * the pieces: it accepts a cached document if one exists, and otherwise fetches the required one.
 */
package com.dordarex.whisperschina.home

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.network.request.NotificationRegisterRequest
import com.dordarex.whisperschina.network.request.NotificationUnRegisterRequest
import com.dordarex.whisperschina.network.service.HomePageService
import com.dordarex.whisperschina.policy.AcceptPolicyHandler
import com.dordarex.whisperschina.repository.hotline.IHotLineRepository
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.store.RequestCacheStore
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class HomeViewModel(
    private val wccsService: IWCCSService,
    private val homePageService: HomePageService,
    private val hotLineRepository: IHotLineRepository,
    private val wcContentService: IWContentCSRemoteDataSource
) : BaseViewModel() {
    /**
     * Events sent to the UI. Success variants carry the callbacks supplied by the caller, so the
     * observer can run them once the user accepts or cancels. Fail variants carry only a message.
     */
    sealed class HomePageAction : UiAction {
        data class RequireAcceptFail(val msg: String) : HomePageAction()

        data class LatestDocumentToAuthSuccess(
            val featureName: String,
            val latestBean: LatestDocumentBean?,
            val acceptSuccess: (() -> Unit)?,
            val acceptCancel: (() -> Unit)?
        ) :
            HomePageAction()

        data class LatestDocumentToAuthFail(val msg: String) :
            HomePageAction()

        data class LatestDocumentToCancelSuccess(
            val featureName: String,
            val bean: LatestDocumentBean?,
            val acceptSuccess: (() -> Unit)?,
        ) : HomePageAction()

        data class LatestDocumentToCancelFail(val msg: String) : HomePageAction()

        data class HotLineSuccess(val hotline: String, val fromClick: Boolean) : HomePageAction()

        data class CoinCheckHotLineSuccess(val hotline: String) : HomePageAction()

        data class FeatureRequireAcceptSuccess(
            val featureName: String,
            val requireBean: LatestDocumentBean?,
            val acceptSuccess: (() -> Unit)?,
            val acceptCancel: (() -> Unit)?
        ) : HomePageAction()

        data class FeatureRequireAcceptFail(val msg: String) : HomePageAction()
    }

    /**
     * Receives the required document from getRequireAccept. A successful response with no body
     * posts null, so observers must handle null.
     */
    val documentData = MutableLiveData<LatestDocumentBean?>()

    /**
     * Accepts the given document version, passing null as the second argument. The cached
     * latestDocumentBean is cleared only on success, so a failed call leaves it in place.
     */
    private fun acceptTC(version: String) {
        viewModelScope.launch {
            val result =
                getResource({ wccsService.tcAccept(version, null) })
            if (result.isSuccess) {
                RequestCacheStore.get().latestDocumentBean = null
            }
        }
    }

    /**
     * With a cached document, afterAcceptEvent runs first, then acceptTC, which launches its own
     * coroutine. If documentVersion is null, only afterAcceptEvent runs. With no cached document,
     * getRequireAccept fetches one into documentData instead.
     */
    fun askRoad() {
        viewModelScope.launch {
            val documentBean = RequestCacheStore.get().latestDocument
            if (documentBean != null) {
                AcceptPolicyHandler.afterAcceptEvent()
                documentBean.documentVersion?.let {
                    //接受调用接口
                    acceptTC(it)
                }
            } else {
                getRequireAccept()
            }
        }
    }

    /**
     * Fetches the latest documents for featureName through getResource. On success, the action
     * carries the bean (possibly null) plus both callbacks. On error, fetchPolicyError runs before
     * the fail action is sent. A result that is neither success nor error sends nothing.
     */
    fun getLatestDocumentsToAuth(
        featureName: String,
        acceptSuccess: (() -> Unit)?,
        fetchPolicyError: (() -> Unit)?,
        acceptCancel: (() -> Unit)?,
    ) {
        viewModelScope.launch {
            getResource({ wccsService.getLatestDocuments(featureName) }).let {
                if (it.isSuccess) {
                    val bean = it.data?.data
                    sendUiAction(
                        HomePageAction.LatestDocumentToAuthSuccess(
                            featureName,
                            bean,
                            acceptSuccess,
                            acceptCancel,
                        )
                    )
                } else if (it.isError) {
                    // 出现错误后，直接执行 errorAction
                    fetchPolicyError?.invoke()
                    sendUiAction(
                        HomePageAction.LatestDocumentToAuthFail(it.errorMsg)
                    )
                }
            }
        }
    }

    /**
     * Same lookup as getLatestDocumentsToAuth, but only the accept callback is passed along and
     * there is no error callback, so failures reach the UI only as LatestDocumentToCancelFail.
     */
    fun getLatestDocumentsToCancel(
        featureName: String,
        acceptSuccess: (() -> Unit)?,
    ) {
        viewModelScope.launch {
            getResource({ wccsService.getLatestDocuments(featureName) }).let {
                if (it.isSuccess) {
                    val bean = it.data?.data
                    sendUiAction(
                        HomePageAction.LatestDocumentToCancelSuccess(
                            featureName,
                            bean,
                            acceptSuccess,
                        )
                    )
                } else if (it.isError) {
                    sendUiAction(
                        HomePageAction.LatestDocumentToCancelFail(it.errorMsg)
                    )
                }
            }
        }
    }

    fun getRequiredFeature(
        featureName: String,
        acceptSuccess: (() -> Unit)?,
        fetchPolicyError: (() -> Unit)?,
        acceptCancel: (() -> Unit)?,
    ) {
        viewModelScope.launch {
            // Unlike the two lookups above, requiredAccept is called directly rather than through
            // getResource, but its result is read the same way: success sends the bean with both
            // callbacks, and error runs fetchPolicyError first.
            wccsService.requiredAccept(featureName).let {
                if (it.isSuccess) {
                    val bean = it.data?.data
                    sendUiAction(
                        HomePageAction.FeatureRequireAcceptSuccess(
                            featureName,
                            bean,
                            acceptSuccess,
                            acceptCancel,
                        )
                    )
                } else if (it.isError) {
                    // 出现错误后，直接执行 errorAction
                    fetchPolicyError?.invoke()
                    sendUiAction(
                        HomePageAction.FeatureRequireAcceptFail(it.errorMsg)
                    )
                }
            }
        }
    }

    fun getRequireAccept() {
        viewModelScope.launch {
            // Calls requiredAccept with no feature name. Unlike the other lookups, the result goes
            // to documentData rather than into an action.
            wccsService.requiredAccept().let {
                if (it.isSuccess) {
                    val bean = it.data?.data
                    documentData.postValue(bean)
                } else if (it.isError) {
                    // The fail message is the whole result's toString, not errorMsg as in the
                    // other fail actions.
                    sendUiAction(
                        HomePageAction.RequireAcceptFail(it.toString())
                    )
                }
            }
        }
    }

    /**
     * Fire-and-forget: the response is discarded and no action is sent, on success or failure.
     * notificationUnRegister behaves the same way.
     */
    fun notificationRegister(agentId: String, request: NotificationRegisterRequest) {
        viewModelScope.launch {
            homePageService.notificationRegister(agentId, request)
        }
    }

    fun notificationUnRegister(agentId: String, token: String, request: NotificationUnRegisterRequest) {
        viewModelScope.launch {
            homePageService.notificationUnRegister(agentId, token, request)
        }
    }

    fun requestCoinCheckHotLine() {
        viewModelScope.launch {
            // Always asks for the loginSupport hotline for the current region, converted with
            // toString. The action is sent with whatever string the repository returns, since
            // there is no error branch here.
            val hotline = hotLineRepository.queryHotLine(HotLineType.loginSupport, RegionManager.get().region.toString())
            sendUiAction(HomePageAction.CoinCheckHotLineSuccess(hotline))
        }
    }

    /**
     * fromClick defaults to false and is passed through unchanged, so the observer can tell which
     * requests the caller marked as coming from a click.
     */
    fun requestHotLine(type:HotLineType, fromClick:Boolean = false) {
        viewModelScope.launch {
            val hotline = hotLineRepository.queryHotLine(type, RegionManager.get().region.toString())
            sendUiAction(HomePageAction.HotLineSuccess(hotline,fromClick))
        }
    }

    /**
     * The response is discarded and nothing is reported to the UI.
     */
    fun saveLocation() {
        viewModelScope.launch {
            wcContentService.saveLocation()
        }
    }
}
