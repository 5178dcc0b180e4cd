/*
 * Checks a phone number and password for the biometric setting screen by fetching a public key
 * from the login service, then sending a password login that uses that key. Each outcome reaches
 * the UI as a CheckPhoneAction through sendUiAction. doPwdLoginRequest runs only after checkPwd
 * has obtained a non-empty key.
 */
package com.dordarex.whisperschina.home.profile.settings.biometric

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.network.request.result.PublicKeyResult
import com.dordarex.whisperschina.network.service.LoginService
import kotlinx.coroutines.launch

/**
 * Description: Biometric setting view model
 */

class BiometricSettingViewModel(private val loginService: LoginService) : BaseViewModel() {


    /**
     * CheckPhoneSuccess hands the submitted password back to whoever observes the action.
     */
    sealed class CheckPhoneAction : UiAction {
        data class CheckPhoneSuccess(val pwd: String) : CheckPhoneAction()
        data object PasswordIsOldPolicy : CheckPhoneAction()

        data class CheckPhoneFail(val msg: String) : CheckPhoneAction()
    }

    private fun doPwdLoginRequest(phoneNo: String, password: String, key: String) {
        viewModelScope.launch {
            val checkPhoneResult = getResource({
                loginService.doPwdLogin(phoneNo.addRegionCode(), password, key)
            }, "doPwdLoginRequest")

            if (checkPhoneResult.isSuccess) {
                sendUiAction(CheckPhoneAction.CheckPhoneSuccess(password))
            } else if (checkPhoneResult.isWhispersBusinessError() && checkPhoneResult.messageKey == "login_password_policy_error") {
                sendUiAction(CheckPhoneAction.PasswordIsOldPolicy)
            } else {
                sendUiAction(CheckPhoneAction.CheckPhoneFail(checkPhoneResult.errorMsg))
            }

        }
    }


    fun checkPwd(phone: String, pwd: String) {
        viewModelScope.launch {
            val result = getResource { loginService.queryPublicKey() }
            if (result.isSuccess) {
                // A missing payload gives null here, and the key falls back to an empty string, so
                // both cases send CheckPhoneFail with an empty message.
                val pubKeyResult = result.data?.data as PublicKeyResult?
                val key = pubKeyResult?.publicKey ?: ""
                if (pubKeyResult != null && key.isNotEmpty()) {
                    doPwdLoginRequest(phone, pwd, key)
                } else {
                    sendUiAction(CheckPhoneAction.CheckPhoneFail(""))
                }
            } else if (result.isError) {
                sendUiAction(CheckPhoneAction.CheckPhoneFail(result.errorMsg))

            }


        }
    }

}
