/*
 * Sends a login SMS code and then verifies it, reporting each outcome to the UI as a
 * LoginVerifyAction through sendUiAction. Verifying takes two steps: the two-argument
 * verifySmsCode fetches a public key, then hands it to the three-argument overload, which calls
 * the service. A successful or rate-limited send writes the static
 * CodeLoginVerifyDialogFragment.sendSmsTime. Failed verifications, and a failed key fetch, raise
 * the SMS input count in UserSafetyCertStore.
 */
package com.dordarex.whisperschina.login.auth

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.extensions.isRequestFrequentWithData
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.store.UserSafetyCertStore
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class CodeLoginVerifyViewModel(
    private val loginService: LoginService
) : BaseViewModel() {

    val codeSent = MutableLiveData<Boolean>()

    /**
     * The branches are checked in order: the business error with key "login_hk_to_be_registered",
     * then the rate-limit data, then a generic error. A failure that matches none of them emits no
     * action.
     */
    fun sendSmsVerifyCode(phoneNo: String) {
        viewModelScope.launch {
            val response = loginService.sendSmsVerifyCode(phoneNo.addRegionCode())
            if (response.isSuccess()) {
                CodeLoginVerifyDialogFragment.sendSmsTime = System.currentTimeMillis()
                sendUiAction(LoginVerifyAction.SendSmsSuccess(null))
            } else {
                if (response.isWhispersBusinessError() && response.data?.appMessageKey == "login_hk_to_be_registered") {
                    sendUiAction(
                        LoginVerifyAction.HMRegisterToBeFail(
                            response.errorMsg
                        )
                    )
                } else if (response.isRequestFrequentWithData() != null) {
                    response.isRequestFrequentWithData()?.let {
                        // Shift the send time by the wait the server reported
                        CodeLoginVerifyDialogFragment.sendSmsTime = System.currentTimeMillis() - 60500 + it.toInt()
                        sendUiAction(LoginVerifyAction.SendSmsSuccess(it.toInt()))
                    }
                } else if (response.isError()) {
                    sendUiAction(
                        LoginVerifyAction.SendSmsFail(
                            response.errorMsg
                        )
                    )
                }
            }
        }
    }

    /**
     * Entry point for verification; both overloads launch their own coroutine, so the second
     * request starts only after the key has arrived.
     */
    fun verifySmsCode(phoneNo: String, code: String) {
        viewModelScope.launch {
            val publicKeyResponse = getResource {
                loginService.queryPublicKey()
            }
            if (publicKeyResponse.isSuccess()) {
                val publicKey = publicKeyResponse.data?.data?.publicKey
                // If the key is null or empty, no action is emitted and the count is not raised,
                // so the UI gets no reply.
                if (publicKey != null && publicKey.isNotEmpty()) {
                    verifySmsCode(phoneNo, code, publicKey)
                }
            } else {
                // A failed key fetch raises the input count just as a rejected code does.
                UserSafetyCertStore.addSmsInputCount()
                sendUiAction(LoginVerifyAction.VerifySmsCodeFail(publicKeyResponse.errorMsg))
            }
        }
    }

    fun verifySmsCode(
        phoneNo: String,
        code: String,
        key: String
    ) {
        viewModelScope.launch {
            val response = loginService.verifySmsCode(phoneNo.addRegionCode(), code, key)

            if (response.isSuccess()) {
                sendUiAction(LoginVerifyAction.VerifySmsCodeSuccess(response.data?.data))
            } else {
                // A business error with this key emits RegisterFail rather than VerifySmsCodeFail,
                // and still raises the input count.
                if (response.isWhispersBusinessError() && response.data?.appMessageKey == "login_salesforce_data_error") {
                    sendUiAction(
                        LoginVerifyAction.RegisterFail(
                            response.errorMsg
                        )
                    )
                    UserSafetyCertStore.addSmsInputCount()
                } else if (response.isError()) {
                    UserSafetyCertStore.addSmsInputCount()
                    sendUiAction(LoginVerifyAction.VerifySmsCodeFail(response.errorMsg))
                }
            }
        }

    }

    /**
     * SendSmsSuccess.result is null after a normal send and holds the server's value after a
     * rate-limited one.
     */
    sealed class LoginVerifyAction : UiAction {
        data class VerifySmsCodeSuccess(val user: User?) : LoginVerifyAction()
        data class VerifySmsCodeFail(val msg: String) : LoginVerifyAction()
        data class SendSmsSuccess(val result: Int?) : LoginVerifyAction()
        data class SendSmsFail(val msg: String) : LoginVerifyAction()
        data class RegisterFail(val msg: String) : LoginVerifyAction()
        data class HMRegisterToBeFail(val msg: String) : LoginVerifyAction()
    }
}
