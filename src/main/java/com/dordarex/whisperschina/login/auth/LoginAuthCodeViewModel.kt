/*
 * Handles phone account activation and sending the activation SMS. Each method adds the region
 * code to the number, calls the login service inside the view model's coroutine scope, and sends
 * the outcome to the UI as a LoginAuthAction through sendUiAction. A "request frequent" response
 * that carries data is reported as an SMS success with that value.
 */
package com.dordarex.whisperschina.login.auth

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.extensions.isRequestFrequentWithData
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.LoginService
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class LoginAuthCodeViewModel(private val loginService: LoginService) : BaseViewModel() {
    val smsAuthCodeSent = MutableLiveData<Boolean>()

    /**
     * 激活
     */
    fun activateAccount(phoneNo:String,code:String) {
        viewModelScope.launch { 
            val activate = loginService.activateAccount(phoneNo.addRegionCode(), code)
            if (activate.isSuccess()) {
                // Activation success always sends an empty message.
                sendUiAction(LoginAuthAction.ActivateAccountSuccess(""))
            } else if (activate.isError()) {
                sendUiAction(LoginAuthAction.ActivateAccountFail(activate.errorMsg))
            }
        }
    }

    fun sendSMSActivate(phoneNo:String) {
        viewModelScope.launch { 
            val activate = loginService.sendSMSActivate(phoneNo.addRegionCode())
            if (activate.isSuccess()) {
                sendUiAction(LoginAuthAction.SendSmsSuccess(null))
            } else if (activate.isRequestFrequentWithData() != null) {
                activate.isRequestFrequentWithData()?.let {
                    val toInt = it.toInt()
                    sendUiAction(LoginAuthAction.SendSmsSuccess(toInt))
                }
            } else if (activate.isError()) {
                sendUiAction(LoginAuthAction.SendSmsFail(activate.errorMsg))
            }
        }
    }

    /**
     * In SendSmsSuccess, result is null for an ordinary success and holds the frequent-request
     * value otherwise.
     */
    sealed class LoginAuthAction : UiAction {
        /**
         * 激活
         */
        data class ActivateAccountSuccess(val msg: String?) : LoginAuthAction()

        /**
         * 激活
         */
        data class ActivateAccountFail(val msg: String) : LoginAuthAction()

        /**
         * 发送短信
         */
        data class SendSmsSuccess(val result: Int?) : LoginAuthAction()
        
        /**
         * 发送短信
         */
        data class SendSmsFail(val msg: String) : LoginAuthAction()
    }
}
