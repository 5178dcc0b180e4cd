/*
 * Fetches and checks a graphic verification code through LoginService. Each outcome goes to the
 * screen as a GraphicCodeVerifyAction through sendUiAction and is logged as a
 * LoginEvent.GraphicVerification. Each public call starts its own coroutine in viewModelScope. A
 * response that is neither success nor error sends nothing and logs nothing.
 */
package com.dordarex.whisperschina.login

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.network.request.GraphicCodeRequest
import com.dordarex.whisperschina.network.service.LoginService
import kotlinx.coroutines.launch

class GraphicCodeVerifyViewModel(private val loginService: LoginService) : BaseViewModel() {

    /**
     * The code is read from two nested data levels. It is null when either level is missing, and
     * observers still get GetCodeSuccess in that case.
     */
    fun getGraphicVerificationCode(keyword: String) {
        viewModelScope.launch {
            val response = loginService.getGraphicVerificationCode(keyword)
            if (response.isSuccess()) {
                LoginEvent.GraphicVerification("graphic verification refreshed", true).record()
                sendUiAction(
                    GraphicCodeVerifyAction.GetCodeSuccess(response.data?.data?.verificationCode)
                )
            } else if (response.isError()) {
                sendUiAction(GraphicCodeVerifyAction.GetCodeFail(response.errorMsg))
                LoginEvent.GraphicVerification("graphic verification refreshed", false, response.errorMsg).record()
            }
        }
    }

    /**
     * The keyword and the user's entry travel together in one GraphicCodeRequest.
     */
    fun verifyGraphicVerificationCode(keyword: String, verificationCode: String) {
        viewModelScope.launch {
            val response =
                loginService.verifyGraphicVerificationCode(GraphicCodeRequest(keyword, verificationCode))
            if (response.isSuccess()) {
                // The payload is always an empty string, so the action type is the only signal of
                // success.
                sendUiAction(GraphicCodeVerifyAction.VerifyCodeSuccess(""))
                LoginEvent.GraphicVerification("graphic verification submitted", true)
                    .record()
            } else if (response.isError()) {
                sendUiAction(GraphicCodeVerifyAction.VerifyCodeFail(response.errorMsg))
                LoginEvent.GraphicVerification("graphic verification submitted", false, response.errorMsg)
                    .record()
            }
        }
    }

    /**
     * Both fail cases carry the service's error message; the success results may be null, and
     * VerifyCodeSuccess may hold any value.
     */
    sealed class GraphicCodeVerifyAction : UiAction {

        data class GetCodeSuccess(val result: String?) : GraphicCodeVerifyAction()
        data class VerifyCodeSuccess(val result: Any?) : GraphicCodeVerifyAction()
        data class GetCodeFail(val msg: String) : GraphicCodeVerifyAction()
        data class VerifyCodeFail(val msg: String) : GraphicCodeVerifyAction()
    }
}
