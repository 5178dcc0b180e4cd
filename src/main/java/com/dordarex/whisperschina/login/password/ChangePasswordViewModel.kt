/*
 * Provides the change-password versions of the base view model's SMS and password-change requests,
 * each passing the phone number through addRegionCode. It also runs the automatic login after a
 * change. doPwdLogin chains two calls, first fetching a public key and then logging in with it,
 * and emits exactly one LoginSuccess or LoginError per call.
 */
package com.dordarex.whisperschina.login.password

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.LoginService
import kotlinx.coroutines.launch

class ChangePasswordViewModel(loginService: LoginService) :
    ResetPasswordBaseViewModel(loginService) {
    /**
     * These are the only actions the fragment's observer matches on.
     */
    sealed class ChangePasswordUIAction : UiAction {
        data object LoginError : ChangePasswordUIAction()
        data object LoginSuccess : ChangePasswordUIAction()
    }

    override suspend fun changePasswordRequest(
        phoneNumber: String,
        verifyCode: String,
        password: String,
        key: String
    ): Resource<Any> {
        // Only the phone number is transformed; the verification code, password and key are passed
        // on as received.
        return loginService.modifyPassword(
            phoneNumber.addRegionCode(),
            verifyCode,
            password,
            key
        )
    }

    override suspend fun sendSMSRequest(phoneNumber: String): Resource<Any> {
        return loginService.sendSmsModifyPassword(
            phoneNumber.addRegionCode()
        )
    }

    /**
     * Every failure path ends in LoginError: a failed key query, a missing or empty key, or a
     * failed login. Only a successful login yields LoginSuccess.
     */
    fun doPwdLogin(phoneNumber: String, password: String) {
        viewModelScope.launch {
            getResource {
                loginService.queryPublicKey()
            }.also { queryPublicKeyResult ->
                if (queryPublicKeyResult.isSuccess) {
                    // The key sits under two nullable data layers, so a successful query that
                    // carries no key still counts as a failure.
                    val key = queryPublicKeyResult.data?.data?.publicKey
                    if (key.isNullOrEmpty()) {
                        sendUiAction(ChangePasswordUIAction.LoginError)
                        // Leaves the coroutine so the login request is never sent without a key.
                        return@launch
                    }
                    getResource {
                        loginService.doPwdLogin(
                            phoneNumber.addRegionCode(),
                            password,
                            key
                        )
                    }.also { loginResult ->
                        if (loginResult.isSuccess) {
                            sendUiAction(ChangePasswordUIAction.LoginSuccess)
                        } else {
                            sendUiAction(ChangePasswordUIAction.LoginError)
                        }
                    }
                } else {
                    sendUiAction(ChangePasswordUIAction.LoginError)
                }
            }
        }
    }
}
