/*
 * A base view model for a password reset screen holds the new password, its confirmation and the
 * SMS code, and recomputes rule, match and button states whenever one of its setters runs.
 * Submitting first fetches a public key from the login service, then passes it with the inputs to
 * the subclass's change request and maps the outcome to a UI action. Sending a code goes through
 * the subclass's SMS request in the same way. Derived states only stay in step when edits go
 * through the setters, not through direct writes to the LiveData fields.
 */
package com.dordarex.whisperschina.login.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.extensions.isRequestFrequentWithData
import com.dordarex.whisperschina.login.PasswordRule
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.widget.PasswordRuleMatchUIState
import com.dordarex.whisperschina.widget.RuleMatchState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class ResetPasswordBaseViewModel(
    val loginService: LoginService
) : BaseViewModel() {

    // 输入框
    var password = MutableLiveData<String>()
    var confirmPassword = MutableLiveData<String>()
    var passwordEqual = MutableLiveData<Boolean>()
    var code = MutableLiveData<String>()
    var buttonEnable = MutableLiveData<Boolean>()

    /**
     * Code length is one of the enable conditions, so each code edit re-evaluates the button.
     */
    fun setCode(code: String) {
        this.code.value = code
        updateButtonEnableState()
    }

    /**
     * Subclasses perform the actual change call; key is the public key text that
     * confirmRequest(phoneNumber) obtained just before.
     */
    abstract suspend fun changePasswordRequest(
        phoneNumber: String, verifyCode: String,
        password: String, key: String
    ): Resource<Any>

    /**
     * Reached only from the public confirmRequest once a key exists; unset inputs are sent as
     * empty strings.
     */
    private fun confirmRequest(phoneNumber: String, key: String) {
        viewModelScope.launch {
            val changePasswordResp =
                changePasswordRequest(
                    phoneNumber,
                    code.value.orEmpty(),
                    password.value.orEmpty(),
                    key
                )
            if (changePasswordResp.isSuccess()) {
                sendUiAction(ResetPasswordUIAction.ResetPasswordSuccess(""))
            } else if (changePasswordResp.isWhispersBusinessError()) {
                // Business errors are routed by messageKey: the three code keys become CodeError,
                // the expired password key becomes PasswordError, and any other key becomes a
                // generic failure.
                when (changePasswordResp.messageKey) {
                    "login_sms_verify_code_wrong",
                    "login_sms_verify_code_expired",
                    "verify_sms_code_failed" -> {
                        sendUiAction(ResetPasswordUIAction.CodeError(changePasswordResp.errorMsg))
                    }
                    "login_password_expired" -> {
                        sendUiAction(
                            ResetPasswordUIAction.PasswordError(
                                changePasswordResp.errorMsg
                            )
                        )
                    }
                    else -> {
                        sendUiAction(
                            ResetPasswordUIAction.ResetPasswordFail(
                                changePasswordResp.errorMsg
                            )
                        )
                    }
                }
            } else if (changePasswordResp.isError()) {
                sendUiAction(ResetPasswordUIAction.ResetPasswordFail(changePasswordResp.errorMsg))
            }
        }
    }

    fun setConfirmPassword(password: String) {
        confirmPassword.value = password
        // Compares with the current password, so a null password against "" gives false.
        passwordEqual.value = (this.password.value == password)
        updateButtonEnableState()
    }

    fun setPassword(password: String) {
        this.password.value = password
        passwordEqual.value = (password == confirmPassword.value)
        // Rule state must be refreshed before the button check, because updateButtonEnableState
        // reads the rule flow's current value.
        updatePasswordRuleUiState()
        updateButtonEnableState()
    }

    private val _passwordRuleUiState = MutableStateFlow(PasswordRuleMatchUIState())
    val passwordRuleUiState: StateFlow<PasswordRuleMatchUIState> = _passwordRuleUiState.asStateFlow()

    /**
     * Only the rule display uses the focus flag, so a focus change rebuilds the rule state without
     * touching the button.
     */
    private var _passwordFocus = false
    private fun updatePasswordRuleUiState() {
        val password = password.value.orEmpty()
        _passwordRuleUiState.value = PasswordRule.createPasswordRuleUIState(
            password,
            _passwordFocus
        )
    }

    fun setPasswordFocus(focus: Boolean) {
        _passwordFocus = focus
        updatePasswordRuleUiState()
    }

    /**
     * For example, with a password that matches both rules and an equal confirmation, code "12345"
     * fails the six-character check and "123456" enables the button; a null passwordEqual also
     * counts as not equal.
     */
    fun updateButtonEnableState() {
        if (password.value.isNullOrEmpty() ||
            _passwordRuleUiState.value.lengthMatchState != RuleMatchState.MATCH ||
            _passwordRuleUiState.value.complexityMatchState != RuleMatchState.MATCH ||
            passwordEqual.value != true ||
            code.value?.length != 6
        ) {
            // postValue applies the value later on the main thread, so a read straight after this
            // call may still see the old value.
            buttonEnable.postValue(false)
            return
        }
        buttonEnable.postValue(true)
    }

    fun confirmRequest(phoneNumber: String) {
        viewModelScope.launch {
            // The public key is fetched first and then used for the actual change request
            val resource = getResource {
                loginService.queryPublicKey()
            }
            // A successful key response hands the key text to the private overload, which starts
            // its own coroutine for the change request.
            if (resource.isSuccess()) {
                val keyPem = resource.data?.data?.publicKey
                if (!keyPem.isNullOrEmpty()) {
                    confirmRequest(phoneNumber, keyPem.toString())
                }
            } else {
                sendUiAction(ResetPasswordUIAction.ResetPasswordFail(resource.errorMsg))
            }
        }
    }

    abstract suspend fun sendSMSRequest(phoneNumber: String): Resource<Any>

    fun sendCodeRequest(phoneNumber: String) {
        viewModelScope.launch {
            val sendCodeResp = sendSMSRequest(phoneNumber)
            if (sendCodeResp.isSuccess()) {
                sendUiAction(ResetPasswordUIAction.SendCodeSuccess(null))
            } else if (sendCodeResp.isWhispersBusinessError()) {
                // A non-null result marks a throttled request; its value is passed on as the Int
                // in SendCodeSuccess, while a fresh send carries null.
                if (sendCodeResp.isRequestFrequentWithData() != null) {
                    val remainTime = sendCodeResp.isRequestFrequentWithData()?.toInt()
                    if (remainTime != null) {
                        sendUiAction(ResetPasswordUIAction.SendCodeSuccess(remainTime))
                    }
                } else {
                    sendUiAction(ResetPasswordUIAction.SendCodeFail(sendCodeResp.errorMsg))
                }
            } else if (sendCodeResp.isError()) {
                sendUiAction(ResetPasswordUIAction.SendCodeFail(sendCodeResp.errorMsg))
            }
        }
    }

    /**
     * All outcomes reach the UI through sendUiAction; ResetPasswordSuccess is always sent with an
     * empty string.
     */
    sealed class ResetPasswordUIAction : UiAction {
        data class ResetPasswordSuccess(val result: String) : ResetPasswordUIAction()
        data class ResetPasswordFail(val error: String) : ResetPasswordUIAction()
        data class CodeError(val error: String) : ResetPasswordUIAction()
        data class PasswordError(val error: String) : ResetPasswordUIAction()
        data class SendCodeSuccess(val result: Int?) : ResetPasswordUIAction()
        data class SendCodeFail(val error: String) : ResetPasswordUIAction()
    }
}
