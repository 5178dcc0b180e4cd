/*
 * Drives SMS-code and password sign-in against LoginService and reports results two ways: LiveData
 * status fields the UI observes, and UiAction objects sent through sendUiAction. Both login paths
 * first fetch a public key with queryPublicKey, then call the private or internal overload that
 * sends the credentials along with that key. Failure handling shares the attempt counters in
 * UserSafetyCertStore: failures raise them, a change of phone number resets them through
 * checkPhoneHasBeanLoad, and a successful login clears them. After login, checkLayer queries the
 * user's page level. On most failures it logs out; on the splash path it instead clears stored
 * user data without telling the user.
 */
package com.dordarex.whisperschina.login

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.extensions.isRequestFrequentWithData
import com.dordarex.whisperschina.login.auth.CodeLoginVerifyDialogFragment
import com.dordarex.whisperschina.model.bean.AutoLoginTempBean
import com.dordarex.whisperschina.model.bean.PagesLevelBean
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.network.basic.Config
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.store.UserSafetyCertStore
import com.dordarex.whisperschina.utils.WhispersCommonUtil
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.StringResourceIds7
import androidx.lifecycle.MutableLiveData

/**
 * Holds no per-request state apart from the LiveData fields. Each request runs in its own
 * viewModelScope coroutine, so overlapping calls are not serialised and can post statuses in any
 * order.
 */
class LoginViewModel(internal val loginService: LoginService) : BaseViewModel() {

    /**
     * The LOGIN_* values are posted to loginRequestStatus and the CHECK_LAYER_* values to
     * checkLayerStatus. checkLayerStatus starts at CHECK_LAYER_NOTHING and the code moves it only
     * to END_SUCCESS or END_FAIL.
     */
    companion object {
        const val LOGIN_START = 0
        const val LOGIN_END_SUCCESS = 2
        const val LOGIN_END_FAIL = 3
        const val CHECK_LAYER_NOTHING = 10
        const val CHECK_LAYER_END_SUCCESS = 12
        const val CHECK_LAYER_END_FAIL = 13
    }

    // 登入请求状态：0 是开始，2 是成功，3 是失败
    var loginRequestStatus = MutableLiveData<Int>()

    // 登录界面中是密码还是短信验证码的界面
    val loginStateType = MutableLiveData<LoginStateType>()

    // 当前用户的层级
    val checkLayerStatus = MutableLiveData(CHECK_LAYER_NOTHING)

    val smsLoginCodeSent = MutableLiveData<Boolean>()

    /**
     * A label for analytics events. No state yet gives "login:login initial", Code gives the
     * SMS-OTP label, and any other LoginStateType falls through to the password label.
     */
    val viewName: String
        get() {
            val value = loginStateType.value
            return if (value == null) "login:login initial" else if (value == LoginStateType.Code) "login:SMS-OTP login" else "login:password login"
        }

    var phoneNo: String? = null

    /**
     * Uses postValue, so the new type arrives later on the main thread. A viewName read right
     * after this call can still see the old type.
     */
    fun setStateType(type: LoginStateType) {
        loginStateType.postValue(type)
    }

    /**
     * Sends an SMS code for the verify dialog. Exactly one of four outcomes applies, checked in
     * order, and each earlier branch returns before the later ones run.
     */
    fun sendSmsVerifyCode(phoneNo: String) {
        viewModelScope.launch {
            // The number sent to the service has the region code added by addRegionCode; the raw
            // number is what goes into the UI actions.
            val smsVerifyCode = loginService.sendSmsVerifyCode(phoneNo.addRegionCode())
            if (smsVerifyCode.isSuccess()) {
                // The send time is stored in a companion field of CodeLoginVerifyDialogFragment,
                // so it is shared by every instance of that dialog.
                CodeLoginVerifyDialogFragment.sendSmsTime = System.currentTimeMillis()
                sendUiAction(LoginResultAction.LoginSendVerifySmsSuccess(phoneNo))
                return@launch
            }
            // A business error with this message key is reported as a registration case, not as a
            // send failure, so no error message is shown.
            if (smsVerifyCode.isWhispersBusinessError() &&
                smsVerifyCode.data?.appMessageKey == "login_hk_to_be_registered"
            ) {
                sendUiAction(LoginResultAction.LoginHMRegisterToBeFail(phoneNo))
                return@launch
            }
            val requestFrequentWithData = smsVerifyCode.isRequestFrequentWithData()

            if (requestFrequentWithData != null) {
                // The stored time is shifted by the value the throttle check returns. With a
                // returned 20000, sendSmsTime becomes 40500 ms before now, and the dialog then
                // gets the same success action as a real send.
                CodeLoginVerifyDialogFragment.sendSmsTime = System.currentTimeMillis() - 60500L + requestFrequentWithData
                sendUiAction(LoginResultAction.LoginSendVerifySmsSuccess(phoneNo))
                return@launch
            }
            // Only a response flagged isError produces the fail action. errorMsg is asserted
            // non-null here, so such a response must carry a message.
            if (smsVerifyCode.isError())
                sendUiAction(LoginResultAction.LoginSendVerifySmsFail(phoneNo, smsVerifyCode.errorMsg!!))
        }
    }

    /**
     * Keeps the fail counters tied to one phone number. Example: stored number A, SMS fail count
     * already raised to 4, call with B; the counters are reset, then B is saved. A null phone
     * changes nothing.
     */
    private fun checkPhoneHasBeanLoad(phone: String?) {
        val smsLastRecord = UserSafetyCertStore.getLastPhoneNo()
        if (phone != null && smsLastRecord != phone) {
            clearLoginFailCountOfGCDM()
        }
        phone?.let {
            UserSafetyCertStore.saveLastPhoneNo(it)
        }
    }

    /**
     * Zeroes both the password and SMS fail counters and blanks the stored last phone number; the
     * per-input counters (pwd/sms input count) are left alone.
     */
    private fun clearLoginFailCountOfGCDM() {
        UserSafetyCertStore.savePWDLoginFailCount(0)
        UserSafetyCertStore.saveSMSLoginFailCount(0)
        UserSafetyCertStore.saveLastPhoneNo("")
    }

    /**
     * Sends the code with the key fetched by the public smsLogin. LOGIN_START is posted first so
     * the UI can show loading before the request.
     */
    private fun smsLogin(phoneNo: String, code: String, key: String) {
        viewModelScope.launch {
            loginRequestStatus.postValue(LOGIN_START)
            val smsVerifyCode = loginService.verifySmsCode(phoneNo.addRegionCode(), code, key)
            if (smsVerifyCode.isSuccess()) {
                val userData = smsVerifyCode.data?.data
                if (userData != null) {
                    // smsUserLogin starts its own coroutine for the counter reset and success
                    // actions; this coroutine then posts success and records the event.
                    smsUserLogin(userData)
                    loginRequestStatus.postValue(LOGIN_END_SUCCESS)
                    LoginEvent.SMSLoginResultEvent(true, false).record()
                } else {
                    // A success response without a user means the number has no account. The flow
                    // ends as a failure with CodeLoginNoUser and a passive registration event.
                    sendUiAction(LoginResultAction.CodeLoginNoUser(""))
                    loginRequestStatus.postValue(LOGIN_END_FAIL)
                    // 引导注册
                    LoginEvent.RegisterEvent(
                        viewName, "registration started passively"
                    ).record()
                }
                return@launch
            }
            // This business error only raises the SMS input count. It posts no end status and does
            // not touch the fail counter.
            if (smsVerifyCode.isWhispersBusinessError() &&
                smsVerifyCode.data?.appMessageKey == "login_salesforce_data_error"
            ) {
                sendUiAction(LoginResultAction.CodeRegisterFail(smsVerifyCode.errorMsg))
                UserSafetyCertStore.addSmsInputCount()
                return@launch
            }
            // General failure: record the event, end loading, show a toast only for no-network
            // errors, then update the counters before choosing the message.
            LoginEvent.SMSLoginResultEvent(false, false).record()
            loginRequestStatus.postValue(LOGIN_END_FAIL)
            sendUiAction(LoginResultAction.ErrorToEndLoading(smsVerifyCode.errorMsg!!))
            val error = smsVerifyCode.errorMsg!!
            if (smsVerifyCode.isNoNetWorkError()) {
                sendUiAction(ActivityResultAction.ShowToastAction(error))
            }
            UserSafetyCertStore.addSmsInputCount()
            // The counter is raised before checkPhoneHasBeanLoad runs. For a new phone number the
            // stored count is then reset, but the raised value still decides the message below.
            val fail = UserSafetyCertStore.getSMSLoginFailCount() + 1
            UserSafetyCertStore.saveSMSLoginFailCount(fail)
            checkPhoneHasBeanLoad(phoneNo)

            handleSMSOfGCDM(fail, error)
        }
    }

    /**
     * Chooses the feedback for a failed SMS login. Counts 1 to 4 show the service message when
     * handleErrorMsg accepts it, otherwise a generic SMS-failed toast. Example: count 5 or more
     * always shows the too-many-attempts toast. It always returns true.
     */
    private suspend fun handleSMSOfGCDM(count: Int, msg: String): Boolean {
        if (count < 5) {
            if (WhispersCommonUtil.handleErrorMsg(msg)) {
                sendUiAction(LoginResultAction.CodeLoginErrorResult(msg))
            } else {
                val string = BaseApplication.get().getString(StringResourceIds7.login_sms_failed)
                showToast(BaseApplication.get(), string, PrimaryToast)
            }
        } else {
            showToast(
                BaseApplication.get(),
                BaseApplication.get().getString(StringResourceIds7.login_pwd_fail_too_many_times),
                PrimaryToast
            )
        }
        return true
    }

    // 单独使用短信登录用户
    fun smsUserLogin(user: User) {
        viewModelScope.launch {
            loginRequestStatus.postValue(LOGIN_END_SUCCESS)
            UserSafetyCertStore.savePwdInputCount(0)
            UserSafetyCertStore.saveSmsInputCount(0)
            clearLoginFailCountOfGCDM()
            sendUiAction(ActivityResultAction.CodeLoginSuccess(user))
            sendUiAction(LoginResultAction.CodeLoginSuccess(user))
            UserInfoStore.loginType = LoginType.SMS
        }
    }

    // 拉取短信验证码
    fun sendSmsLoginRequest(phoneNo: String) {
        // Unlike sendSmsVerifyCode, this sets no send time. It reports through CodeRequest and
        // records analytics with the second flag set.
        viewModelScope.launch {
            val smsVerifyCode = loginService.sendSmsVerifyCode(phoneNo.addRegionCode())
            if (smsVerifyCode.isSuccess()) {
                sendUiAction(LoginResultAction.CodeRequest(true))
                LoginEvent.SMSLoginResultEvent(true, true).record()
                return@launch
            }
            if (smsVerifyCode.isWhispersBusinessError() &&
                smsVerifyCode.data?.appMessageKey == "login_hk_to_be_registered"
            ) {
                sendUiAction(LoginResultAction.LoginHMRegisterToBeFail(phoneNo))
                return@launch
            }
            val requestFrequentWithData = smsVerifyCode.isRequestFrequentWithData()
            if (requestFrequentWithData != null) {
                // A throttled request still counts as success, and the throttle value travels in
                // CodeRequest.time.
                sendUiAction(LoginResultAction.CodeRequest(true, smsVerifyCode.isRequestFrequentWithData()))
            } else {
                // Any other failure, including a response that is neither success nor error, shows
                // errorMsg as a toast and needs it to be non-null.
                sendUiAction(ActivityResultAction.ShowToastAction(smsVerifyCode.errorMsg!!))
                sendUiAction(LoginResultAction.CodeRequest(false))
                LoginEvent.SMSLoginResultEvent(false, true).record()
            }
        }
    }

    // 先获取加密公钥，再用短信验证码登录
    fun smsLogin(phoneNo: String, code: String) {
        // Resolves to the private three-argument smsLogin by arity once a non-empty public key
        // arrives.
        viewModelScope.launch {
            val publicKey = getResource({ loginService.queryPublicKey() })
            if (publicKey.isSuccess()) {
                val result = publicKey.data?.data
                if (result?.publicKey != null && result.publicKey!!.isNotEmpty()) {
                    smsLogin(phoneNo, code, result.publicKey!!)
                }
            } else {
                // Failing to get the key takes the same failure steps as a failed code check, so
                // it also counts toward the SMS fail limit.
                LoginEvent.SMSLoginResultEvent(false, false).record()
                loginRequestStatus.postValue(LOGIN_END_FAIL)
                sendUiAction(LoginResultAction.ErrorToEndLoading(publicKey.errorMsg!!))
                val error = publicKey.errorMsg!!
                if (publicKey.isNoNetWorkError()) {
                    sendUiAction(ActivityResultAction.ShowToastAction(error))
                }
                UserSafetyCertStore.addSmsInputCount()
                val fail = UserSafetyCertStore.getSMSLoginFailCount() + 1
                UserSafetyCertStore.saveSMSLoginFailCount(fail)
                checkPhoneHasBeanLoad(phoneNo)

                handleSMSOfGCDM(fail, error)
            }
        }
    }

    /**
     * Records a biometric login result tagged with the current viewName; success passes a null
     * error.
     */
    private fun addTouchCountLyEvent(success: Boolean, error: String?) {
        LoginEvent.TouchIDLoginEvent(viewName, success, error).record()
    }

    /**
     * Sends the password with an already fetched public key. On failure, loadEnd is called inside
     * each failure branch before return, so the call at the end runs only on the success path.
     */
    internal fun doPwdLoginRequest(
        phoneNo: String,
        password: String,
        key: String,
        biometricLogin: Boolean = false,
        biometricLoginFail: (() -> Unit)? = null,
        isRegister: Boolean = false,
        loadEnd: (() -> Unit)? = null,
        resetPwd: Boolean = false,
    ) {
        viewModelScope.launch {
            loginRequestStatus.postValue(LOGIN_START)

            val result = getResource({ loginService.doPwdLogin(phoneNo, password, key) }, "doPwdLoginRequest")
            if (!result.isSuccess()) {
                // Business errors are split further by message key. A null key ends the flow after
                // the status and analytics updates.
                if (result.isWhispersBusinessError()) {
                    loadEnd?.invoke()
                    if (biometricLogin) {
                        addTouchCountLyEvent(false, result.errorMsg)
                        // Direct assignment works because viewModelScope runs on the main
                        // dispatcher. A failed biometric attempt switches the screen to password
                        // entry.
                        loginStateType.value = LoginStateType.Password
                    } else {
                        LoginEvent.PWDLoginResultEvent(false, result.errorCode().toString()).record()
                    }
                    loginRequestStatus.postValue(LOGIN_END_FAIL)
                    val messageKey = result.getMessageKey()
                    if (messageKey != null) {
                        when (messageKey) {
                            "login_public_key_error" -> {
                                // A key error shows the message and logs the user out through the
                                // application object.
                                sendUiAction(ActivityResultAction.ShowToastAction(result.errorMsg!!))
                                BaseApplication.get().logout()
                            }
                            "login_password_policy_error" -> {
                                // A password that fails the policy is not counted as a bad
                                // attempt. The number is still recorded, and the UI is told to ask
                                // for a new password.
                                checkPhoneHasBeanLoad(phoneNo)

                                sendUiAction(
                                    ActivityResultAction.LoginFailedPasswordIsOldPolicy(phoneNo, biometricLogin)
                                )
                            }
                            "account_activation_pending" -> {
                                // Pending activation returns the credentials in AutoLoginTempBean
                                // so the activation flow can sign in again without asking for
                                // them.
                                sendUiAction(
                                    ActivityResultAction.ActiveFailAction(
                                        AutoLoginTempBean(
                                            phoneNo,
                                            password,
                                            isRegister
                                        )
                                    )
                                )
                            }
                            else -> {
                                // Other business errors are wrong-credential failures: they call
                                // the biometric fallback, record the number and raise the password
                                // input count.
                                if (biometricLogin) {
                                    biometricLoginFail?.invoke()
                                }
                                checkPhoneHasBeanLoad(phoneNo)

                                sendUiAction(ActivityResultAction.PwdLoginErrorResult(result.errorMsg!!))
                                UserSafetyCertStore.addPwdInputCount()
                            }
                        }
                    }
                } else {
                    // Non-business failures follow the same status steps. A no-network error only
                    // shows a toast and leaves the counters untouched.
                    loadEnd?.invoke()
                    if (biometricLogin) {
                        addTouchCountLyEvent(false, result.errorMsg)
                        loginStateType.value = LoginStateType.Password
                    } else {
                        LoginEvent.PWDLoginResultEvent(false, result.errorMsg).record()
                    }
                    loginRequestStatus.postValue(LOGIN_END_FAIL)
                    if (result.isNoNetWorkError()) {
                        sendUiAction(ActivityResultAction.ShowToastAction(result.errorMsg!!))
                    } else {
                        checkPhoneHasBeanLoad(phoneNo)

                        UserSafetyCertStore.addPwdInputCount()
                        sendUiAction(ActivityResultAction.PwdLoginErrorResult(result.errorMsg!!))
                    }
                }
                return@launch
            } else {
                // A success response with null data posts no status and sends no action, and falls
                // through to loadEnd.
                val data = result.data?.data
                if (data != null) {
                    if (biometricLogin) {
                        addTouchCountLyEvent(true, null)
                        UserInfoStore.loginType = LoginType.TouchID
                    } else {
                        // Only a typed password is kept in Config.tempPassWord; a biometric login
                        // leaves it unchanged.
                        Config.tempPassWord = password
                        LoginEvent.PWDLoginResultEvent(true).record()
                        UserInfoStore.loginType = LoginType.PWD
                        if (resetPwd) {
                            showToast(BaseApplication.get(), StringResourceIds7.reset_pwd_success, PrimaryToast)
                        }
                    }
                    // All counters are cleared before success is posted, so the next session
                    // starts with zero failures.
                    UserSafetyCertStore.savePwdInputCount(0)
                    UserSafetyCertStore.saveSmsInputCount(0)
                    clearLoginFailCountOfGCDM()
                    loginRequestStatus.postValue(LOGIN_END_SUCCESS)
                    sendUiAction(ActivityResultAction.PwdLoginSuccess(data, phoneNo, isRegister))
                }
            }
            loadEnd?.invoke()
        }
    }

    // 用户密码登入
    fun doPwdLoginRequest(
        phoneNo: String,
        password: String,
        biometricLogin: Boolean = false,
        isRegister: Boolean = false,
        biometricLoginFail: (() -> Unit)? = null,
        loadStart: (() -> Unit)? = null,
        loadEnd: (() -> Unit)? = null,
        resetPwd: Boolean = false,
    ) {
        viewModelScope.launch {
            loadStart?.invoke()
            // Any failure of the key request ends up as a null key, and then no login request is
            // sent.
            val publicKey = getResource({ loginService.queryPublicKey() }).data?.data?.publicKey
            if (!publicKey.isNullOrEmpty()) {
                doPwdLoginRequest(
                    phoneNo,
                    password,
                    publicKey,
                    biometricLogin,
                    biometricLoginFail,
                    isRegister,
                    loadEnd,
                    resetPwd,
                )
            }
        }
    }

    /**
     * Runs only when UserInfoStore has user info; otherwise it returns without launching, and
     * checkLayerStatus keeps its value.
     */
    private fun checkLayerAfterLogin() {
        if (UserInfoStore.get().getUserInfo() == null) {
            return
        }
        viewModelScope.launch {
            Timber.i("checkLayer")
            val checkLayerResponse = loginService.queryPageLevelLayer()
            if (checkLayerResponse.isSuccess()) {
                val pageLevelLayerResult = checkLayerResponse.data?.data
                if (pageLevelLayerResult != null) {
                    checkLayerStatus.postValue(CHECK_LAYER_END_SUCCESS)
                    sendUiAction(ActivityResultAction.LayerAfterLoginSuccess(pageLevelLayerResult))
                    return@launch
                }
            }

            // Reached for a failed request and for a success with null data. The status is set to
            // failed before any logout.
            checkLayerStatus.postValue(CHECK_LAYER_END_FAIL)
            // A token-expired error stops here, without the error action or a logout.
            if (checkLayerResponse.isTokenExpiredError()) {
                return@launch
            }
            sendUiAction(ActivityResultAction.CheckLayerError(""))
            if (checkLayerResponse.isWhispersBusinessError()) {
                // Business errors log out with the "find_dealer" argument, and all other errors
                // use the plain logout.
                BaseApplication.get().logout("find_dealer")
            } else {
                BaseApplication.get().logout()
            }
        }
    }

    /**
     * Splash variant: on failure it clears the stored user data and posts END_FAIL, but sends no
     * UI action and does not call logout.
     */
    private fun checkLayerInSplash() {
        if (UserInfoStore.get().getUserInfo() == null) {
            // No user info, don't logout
            return
        }
        viewModelScope.launch {
            Timber.i("checkLayer")
            val checkLayerResponse = loginService.queryPageLevelLayer()
            if (checkLayerResponse.isSuccess()) {
                val pageLevelLayerResult = checkLayerResponse.data?.data
                if (pageLevelLayerResult != null) {
                    Timber.i("checkLayerInSplash success code=%s", checkLayerResponse.data?.code)
                    checkLayerStatus.postValue(CHECK_LAYER_END_SUCCESS)
                } else {
                    Timber.w(
                        "checkLayerInSplash failed errorCode=%s isUnauthorized=%s isBusinessError=%s tokenExpired=%s message=%s",
                        checkLayerResponse.errorCode(),
                        checkLayerResponse.isUnauthorized,
                        checkLayerResponse.isWhispersBusinessError(),
                        checkLayerResponse.isTokenExpiredError(),
                        checkLayerResponse.errorMsg,
                    )
                    // A success response with no level data is handled like a failed request.
                    UserInfoStore.get().clearData()
                    // Don't show error message for the splash screen
                    checkLayerStatus.postValue(CHECK_LAYER_END_FAIL)
                }
            } else {
                Timber.w(
                    "checkLayerInSplash failed errorCode=%s isUnauthorized=%s isBusinessError=%s tokenExpired=%s message=%s",
                    checkLayerResponse.errorCode(),
                    checkLayerResponse.isUnauthorized,
                    checkLayerResponse.isWhispersBusinessError(),
                    checkLayerResponse.isTokenExpiredError(),
                    checkLayerResponse.errorMsg,
                )
                UserInfoStore.get().clearData()
                // Don't show error message for the splash screen
                checkLayerStatus.postValue(CHECK_LAYER_END_FAIL)
            }
        }
    }

    /**
     * A null or false splash runs the after-login check; only true selects the splash variant.
     */
    fun checkLayer(splash: Boolean? = false) {
        if (splash == true) {
            checkLayerInSplash()
        } else {
            checkLayerAfterLogin()
        }
    }

    /**
     * Results for the SMS and verify-dialog flows, sent through sendUiAction.
     */
    sealed class LoginResultAction : UiAction {
        /**
         * time carries the throttle value from isRequestFrequentWithData and stays null for a
         * normal send.
         */
        data class CodeRequest(val success: Boolean, val time: Int? = null) : LoginResultAction()
        data class CodeLoginNoUser(val error: Any?) : LoginResultAction()
        data class CodeLoginSuccess(val user: User) : LoginResultAction()
        data class CodeLoginErrorResult(val error: String) : LoginResultAction()
        data class CodeRegisterFail(val error: Any?) : LoginResultAction()
        data class ErrorToEndLoading(val error: String) : LoginResultAction()
        data class LoginSendVerifySmsSuccess(val phone: String) : LoginResultAction()
        data class LoginHMRegisterToBeFail(val phone: String) : LoginResultAction()
        data class LoginSendVerifySmsFail(val phone: String, val msg: String) : LoginResultAction()
    }

    /**
     * Results for password login, toasts and the page-level check, sent through the same
     * sendUiAction channel.
     */
    sealed class ActivityResultAction : UiAction {

        /**
         * Carries the phone, the password and the isRegister flag so sign-in can be retried after
         * activation.
         */
        data class ActiveFailAction(val autoLoginTempBean: AutoLoginTempBean) : ActivityResultAction()

        data class ShowToastAction(val error: String) : ActivityResultAction()
        data class PwdLoginErrorResult(val error: String) : ActivityResultAction()
        data class CheckLayerError(val error: String) : ActivityResultAction()
        /**
         * phoneNo is the number as typed, without the region code added for the request.
         */
        data class PwdLoginSuccess(
            val user: User,
            var phoneNo: String,
            var isRegister: Boolean? = false
        ) : ActivityResultAction()

        data class CodeLoginSuccess(val user: User, var isRegister: Boolean? = false) : ActivityResultAction()

        data class LayerAfterLoginSuccess(val pagesLevelBean: PagesLevelBean?) : ActivityResultAction()

        /**
         * isBiometric tells the receiver whether the rejected login came from the biometric path.
         */
        data class LoginFailedPasswordIsOldPolicy(var phoneNo: String, val isBiometric: Boolean) :
            ActivityResultAction()
    }
}
