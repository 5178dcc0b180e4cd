/*
 * Runs the scan screen's network calls. Each public method launches a coroutine in viewModelScope,
 * calls LoginService or the garage repository, and turns the result into exactly one
 * ScanQRCodeAction sent through sendUiAction. ftuLogin and scanQRCode also record an analytics
 * event through CountLyCommonEventBuilder, marked "success" or "error". No state is kept between
 * calls, so they can run in any order, and pending work is cancelled when viewModelScope ends.
 */
package com.dordarex.whisperschina.home.profile.scan

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.countly.FtuEvent
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.bean.ScanQRResultType
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.model.BusinessConflictBean
import com.dordarex.whisperschina.service.wvcs.model.QueryBusinessConflictRequest
import kotlinx.coroutines.launch
import timber.log.Timber

class ScanQRCodeViewModel(private val loginService: LoginService, private val garageRepository: IGarageRepository) :
    BaseViewModel() {

    /**
     * The outcome is sent to the UI before the analytics event is recorded. On failure,
     * result.errorMsg goes both to the UI and to the Timber log.
     */
    fun ftuLogin(deviceCode: String) {
        viewModelScope.launch {
            val result = loginService.ftuLogin(deviceCode)
            if (result.isSuccess) {
                sendUiAction(ScanQRCodeAction.FtuLoginSuccess)
                CountLyCommonEventBuilder(
                    FtuEvent.eventName,
                    FtuEvent.eventName,
                    FtuEvent.tabName,
                    "garage:scanning",
                    "first time use login requested"
                ).setEventType("success").build().record()
            } else {
                sendUiAction(ScanQRCodeAction.FtuLoginFail(result.errorMsg))
                Timber.e(result.errorMsg)
                CountLyCommonEventBuilder(
                    FtuEvent.eventName,
                    FtuEvent.eventName,
                    FtuEvent.tabName,
                    "garage:scanning",
                    "first time use login requested"
                ).setEventType("error").build().record()
            }
        }
    }

    /**
     * Succeeds only if the call succeeds and its payload casts to a non-null BusinessConflictBean.
     * The vin is returned with the bean, and gcId is passed on as it is, even when null.
     */
    fun queryBusinessConflict(vin: String, gcId: String?) {
        viewModelScope.launch {
            val result = garageRepository.queryBusinessConflict(
                QueryBusinessConflictRequest(vin, gcId)
            )
            if (result.isSuccess) {
                (result.data?.data as BusinessConflictBean?)?.let { data ->
                    sendUiAction(ScanQRCodeAction.LMMSuccess(data, vin))
                    // Leaves the coroutine so that the failure action below is not also sent after
                    // a success.
                    return@launch
                }
            }
            // Reached both when the call fails and when it succeeds with a null payload. In the
            // second case the message is whatever errorMsg the result carries.
            sendUiAction(ScanQRCodeAction.LMMFail(result.errorMsg))
            Timber.e(result.errorMsg)
        }
    }


    /**
     * The scanned url is sent to the login service for classification. On success it is passed
     * back to the UI along with the resolved type.
     */
    fun scanQRCode(url: String) {
        viewModelScope.launch {
            val result = loginService.scanQRCode(url)
            if (result.isSuccess) {
                (result.data?.data as ScanQRResultType?)?.let {
                    sendUiAction(ScanQRCodeAction.QRCodeSuccess(it, url))
                    // The resultType segment uses the result's type, so a payload whose type is
                    // null is recorded as "text".
                    CountLyCommonEventBuilder(
                        FtuEvent.eventName,
                        FtuEvent.eventName,
                        FtuEvent.tabName,
                        "garage:scanning",
                        "common scanning recognized"
                    ).setEventType("success")
                        .addSegments(
                            "resultType",
                            it.type ?: "text"
                        ).build().record()
                    return@launch
                }
            }
            // This failure path records an error event but, unlike the other methods, writes
            // nothing to the Timber log.
            sendUiAction(ScanQRCodeAction.QRCodeDail(result.errorMsg))
            CountLyCommonEventBuilder(
                FtuEvent.eventName,
                FtuEvent.eventName,
                FtuEvent.tabName,
                "garage:scanning",
                "common scanning recognized"
            ).setEventType("error").build().record()
        }
    }

    /**
     * Each outcome of the three calls has its own subclass, so a when over these actions in the UI
     * can be exhaustive.
     */
    sealed class ScanQRCodeAction : UiAction {
        /**
         * This is an object because the success carries no data.
         */
        object FtuLoginSuccess : ScanQRCodeAction()

        class FtuLoginFail(val msg: String) : ScanQRCodeAction()
        class QRCodeSuccess(val type: ScanQRResultType?, val content: String) : ScanQRCodeAction()
        class QRCodeDail(val msg: String) : ScanQRCodeAction()
        class LMMSuccess(val bean: BusinessConflictBean, val vin: String) : ScanQRCodeAction()
        class LMMFail(val msg: String) : ScanQRCodeAction()
    }
}
