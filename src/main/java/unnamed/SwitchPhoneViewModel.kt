/*
 * Drives a phone-number change: the login service first sends and checks an SMS code for the
 * current number, then sends and activates a code for a new number. Each request runs in
 * viewModelScope and reports its outcome as a SwitchPhoneAction through sendUiAction, passing the
 * service's errorMsg on failure. verifyNewCode reports the number stored by the last successful
 * sendNewCodeRequest, so that call must succeed first. switchStep holds whatever step
 * setVerifyStep is given.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.network.service.LoginService
import kotlinx.coroutines.launch

class SwitchPhoneViewModel(val loginService: LoginService) : BaseViewModel() {

    var inputtedInformation = false
    var switchStep = MutableLiveData<Int>()
    var newPhoneNo = ""

    fun sendCurrentCodeRequest() {
        viewModelScope.launch {
            val requestValidCode = loginService.validateSendSmsCode()

            if (requestValidCode.isSuccess) {
                sendUiAction(SwitchPhoneAction.SendCurrentCodeSuccess())
            } else {
                sendUiAction(SwitchPhoneAction.SendCurrentCodeFail(requestValidCode.errorMsg))
            }
        }
    }

    fun sendNewCodeRequest(phoneNo: String) {
        viewModelScope.launch {
            val requestCode = loginService.sendNewPhoneSmsCode(phoneNo)
            if (requestCode.isSuccess) {
                // This is stored only on success, so a failed request for another number leaves
                // the earlier number in place for verifyNewCode.
                newPhoneNo = phoneNo
                sendUiAction(SwitchPhoneAction.SendNewCodeSuccess(phoneNo))
            } else {
                // The failure message is compared by exact text with four string resources. If it
                // equals any of them, the UI gets SendNewCodePhoneExist. Any other text, such as a
                // network error, becomes SendNewCodeFail.
                if (requestCode.errorMsg == BaseApplication.get()
                        .getString(R.string.login_phone_no_exist)
                    || requestCode.errorMsg == BaseApplication.get()
                        .getString(R.string.login_phone_no_exist_in_whispers)
                    || requestCode.errorMsg == BaseApplication.get()
                        .getString(R.string.login_phone_no_exist_in_gcdm)
                    || requestCode.errorMsg == BaseApplication.get()
                        .getString(R.string.login_phone_no_exist_in_whispers_dealers)
                ) {
                    sendUiAction(SwitchPhoneAction.SendNewCodePhoneExist(requestCode.errorMsg))
                } else {
                    sendUiAction(SwitchPhoneAction.SendNewCodeFail(requestCode.errorMsg))
                }
            }
        }
    }

    fun setVerifyStep(step: Int) {
        // Assigning value is only allowed on the main thread, so this must be called from there.
        switchStep.value = step
    }

    fun verifyCurrentCode(code: String) {
        viewModelScope.launch {
            val requestVerifyCode = loginService.validateVerifySmsCode(code)
            if (requestVerifyCode.isSuccess) {
                sendUiAction(SwitchPhoneAction.VerifyCurrentCodeSuccess())
            } else {
                sendUiAction(SwitchPhoneAction.VerifyCurrentCodeFail(requestVerifyCode.errorMsg))
            }
        }
    }

    fun verifyNewCode(code: String) {
        viewModelScope.launch {
            val requestVerifyCode = loginService.activateNewPhoneNo(code)
            if (requestVerifyCode.isSuccess) {
                // This reports newPhoneNo rather than a number passed in, so it stays empty if no
                // new-number code was ever sent successfully.
                sendUiAction(SwitchPhoneAction.VerifyNewCodeSuccess(newPhoneNo))
            } else {
                sendUiAction(SwitchPhoneAction.VerifyNewCodeFail(requestVerifyCode.errorMsg))
            }
        }
    }

    sealed class SwitchPhoneAction : UiAction {
        data class SendCurrentCodeSuccess(val result: String? = "") : SwitchPhoneAction()
        data class SendCurrentCodeFail(val result: String) : SwitchPhoneAction()
        data class SendNewCodeSuccess(val phoneNo: String) : SwitchPhoneAction()
        data class SendNewCodeFail(val result: String) : SwitchPhoneAction()
        data class SendNewCodePhoneExist(val result: String) : SwitchPhoneAction()
        data class VerifyCurrentCodeSuccess(val result: String? = "") : SwitchPhoneAction()
        data class VerifyCurrentCodeFail(val result: String) : SwitchPhoneAction()
        data class VerifyNewCodeSuccess(val phoneNo: String) : SwitchPhoneAction()
        data class VerifyNewCodeFail(val result: String) : SwitchPhoneAction()
    }

    /**
     * These values name the four steps that callers pass to setVerifyStep, from stepOne (1)
     * through stepFinished (4).
     */
    companion object {
        const val stepOne = 1
        const val stepTwo = 2
        const val stepThree = 3
        const val stepFinished = 4
    }
}
