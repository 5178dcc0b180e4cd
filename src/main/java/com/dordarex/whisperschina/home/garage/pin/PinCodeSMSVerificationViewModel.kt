/*
 * Runs the two network calls of the PIN SMS step, sending a code and checking one, in
 * viewModelScope. Each outcome is reported as a UI action through sendUiAction from BaseViewModel.
 * The loading flow is set true before each call and false only after its action has been sent, so
 * a screen can show progress meanwhile. Calls are not serialized: two launches run independently,
 * and whichever finishes first sets loading back to false while the other is still running.
 */
package com.dordarex.whisperschina.home.garage.pin

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.network.service.LoginService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PinCodeSMSVerificationViewModel(
    private val loginService: LoginService,
) : BaseViewModel() {

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    fun sendVerificationCode() {
        viewModelScope.launch {
            _loading.value = true
            // Suspends until the service answers; success or failure is read from the returned
            // resource.
            val resource = loginService.sendPinSMSCode()
            if (resource.isSuccess()) {
                sendUiAction(PinCodeSMSVerificationViewModelUIAction.SendCodeSuccess)
            } else {
                // On failure, the service's error message is passed on unchanged for the screen to
                // display.
                val errorMsg = resource.errorMsg
                sendUiAction(PinCodeSMSVerificationViewModelUIAction.SendCodeFail(errorMsg))
            }
            _loading.value = false
        }
    }

    fun verifySMSCode(code: String) {
        viewModelScope.launch {
            _loading.value = true
            val resource = loginService.validatePinSMSCode(code)
            if (resource.isSuccess()) {
                sendUiAction(PinCodeSMSVerificationViewModelUIAction.VerificationSMSSuccess)
            } else {
                val errorMsg = resource.errorMsg
                sendUiAction(
                    PinCodeSMSVerificationViewModelUIAction.VerificationSMSFail(errorMsg, resource.errorCode())
                )
            }
            _loading.value = false
        }
    }

    /**
     * Actions the screen collects: send success, send failure with a message, verification
     * success, and verification failure with a message and an optional code.
     */
    sealed class PinCodeSMSVerificationViewModelUIAction : UiAction {
        data object SendCodeSuccess : PinCodeSMSVerificationViewModelUIAction()
        data class SendCodeFail(val error: String) : PinCodeSMSVerificationViewModelUIAction()
        data object VerificationSMSSuccess : PinCodeSMSVerificationViewModelUIAction()
        data class VerificationSMSFail(val error: String, val errorCode: Int?) : PinCodeSMSVerificationViewModelUIAction()

    }
}
