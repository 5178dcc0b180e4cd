/*
 * Exposes login, registration, password, SMS-code, QR-scan and configuration requests as suspend
 * functions that return Resource values. Each function first switches to the injected coroutine
 * context, which is Dispatchers.IO unless the constructor is given another, so callers can invoke
 * it from any dispatcher. Most bodies hand a lambda to doAction from BaseNetworkService. Others
 * call a helper directly or invoke a small object built with this service. queryPageLevelLayer
 * also writes its successful result into the shared PageLevelStore.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.ActivateAccountResultBean
import com.dordarex.whisperschina.model.bean.PagesLevelBean
import com.dordarex.whisperschina.model.bean.ScanQRResultType
import com.dordarex.whisperschina.model.bean.ThemeConfigBean
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.network.request.GraphicCodeRequest
import com.dordarex.whisperschina.network.request.result.GraphicCodeResult
import com.dordarex.whisperschina.network.request.result.PublicKeyResult
import com.dordarex.whisperschina.store.PageLevelStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The context parameter lets a caller, such as a test, supply its own dispatcher. The class is
 * open, and so are doPwdLogin, queryPublicKey and verifySmsCode, so a subclass can override those
 * members.
 */
open class LoginService(val client: LoginClient, private val context: CoroutineContext = Dispatchers.IO) :
    BaseNetworkService() {

    suspend fun activateAccount(phoneNo: String, code: String): Resource<ActivateAccountResultBean> =
        withContext(context) {
            // A lambda is passed rather than the call's result, so the request only runs when
            // doAction evaluates it, and doAction builds the returned Resource from it.
            doAction({ activateAccountCall(phoneNo, code) })
        }

    suspend fun activateNewPhoneNo(code: String): Resource<Any> =
        withContext(context) {
            doAction({ activateNewPhoneNoCall(code) })
        }

    /**
     * The body does not go through doAction; pwdLoginAction produces the Resource<User> itself.
     */
    open suspend fun doPwdLogin(phoneNo: String, password: String, key: String): Resource<User> =
        withContext(context) { pwdLoginAction(phoneNo, password, key) }

    suspend fun ftuLogin(deviceCode: String): Resource<Any> =
        withContext(context) { doAction({ ftuLoginCall(deviceCode) }) }

    suspend fun getGraphicVerificationCode(keyword: String): Resource<GraphicCodeResult> =
        withContext(context) { doAction({ graphicVerificationCodeCall(keyword) }) }

    suspend fun getThemeConfig(): Resource<ThemeConfigBean> =
        withContext(context) { doAction({ client.getThemeConfig() }) }

    suspend fun modifyPassword(
        phoneNo: String,
        verifyCode: String,
        password: String,
        key: String
    ): Resource<Any> =
        withContext(context) {
            doAction({ modifyPasswordCall(phoneNo, verifyCode, password, key) })
        }

    open suspend fun queryPublicKey(): Resource<PublicKeyResult> =
        withContext(context) { doAction({ client.queryPublicKey() }) }

    suspend fun queryPageLevelLayer(): Resource<PagesLevelBean> =
        withContext(context) {
            val result = doAction({ client.queryPageLevelLayer() })
            // Cache the page levels locally once they were fetched successfully
            if (result.isSuccess) {
                // The payload is nested: result.data is the response wrapper, and its own data
                // field holds the levels. If either is null, caching is skipped.
                val level = result.data?.data
                // A successful result with no levels leaves the store untouched rather than
                // clearing it.
                if (level != null) PageLevelStore.setPageLevel(level)
            }
            // The Resource is returned unchanged whether or not the store was written, so a failed
            // fetch keeps any earlier cached levels.
            result
        }

    suspend fun register(
        phoneNo: String,
        password: String,
        firstName: String,
        lastName: String,
        gender: Int,
        key: String
    ): Resource<Any> =
        withContext(context) {
            // The arguments must keep the request's order. firstName and lastName are both
            // Strings, so swapping them would still compile.
            registerCall(
                phoneNo, password, firstName, lastName, gender, key
            )
        }

    suspend fun resetPassword(
        phoneNo: String,
        verifyCode: String,
        password: String,
        key: String
    ): Resource<Any> =
        withContext(context) {
            // resetPasswordCall and the other helpers below are called without doAction, so their
            // own return value is the Resource handed to the caller.
            resetPasswordCall(phoneNo, verifyCode, password, key)
        }

    suspend fun scanQRCode(url: String): Resource<ScanQRResultType> =
        withContext(context) {
            scanQRCodeCall(url)
        }

    suspend fun sendNewPhoneSmsCode(phoneNo: String): Resource<Any> =
        withContext(context) {
            sendNewPhoneSmsCodeCall(phoneNo)
        }

    suspend fun sendPinSMSCode(): Resource<Any> =
        withContext(context) {
            sendPinSMSCodeCall()
        }

    suspend fun sendSMSActivate(phoneNo: String): Resource<Any> =
        withContext(context) {
            sendSMSActivateCall(phoneNo)
        }

    suspend fun sendSmsModifyPassword(phoneNo: String): Resource<Any> =
        withContext(context) { sendSmsModifyPasswordCall(phoneNo) }

    /**
     * Each of these builds a one-shot object from this service and its arguments, invokes it at
     * once with (), and lets doAction wrap the outcome.
     */
    suspend fun sendSmsResetPassword(phoneNo: String): Resource<Any> =
        withContext(context) { doAction({ LoginServiceSendSmsResetPassword(this@LoginService, phoneNo)() }) }

    suspend fun sendSmsVerifyCode(phoneNo: String): Resource<Any> =
        withContext(context) { doAction({ LoginServiceSendSmsVerifyCode(this@LoginService, phoneNo)() }) }

    suspend fun validatePinSMSCode(code: String): Resource<Any> =
        withContext(context) { doAction({ LoginServiceValidatePinSmsCode(this@LoginService, code)() }) }

    suspend fun validateSendSmsCode(): Resource<Any> =
        withContext(context) { doAction({ LoginServiceValidateSendSmsCode(this@LoginService)() }) }

    suspend fun validateVerifySmsCode(code: String): Resource<Any> =
        withContext(context) { doAction({ LoginServiceValidateVerifySmsCode(this@LoginService, code)() }) }

    /**
     * Here the invoke receives the CoroutineScope from withContext as its argument. Its
     * Resource<User> is returned without going through doAction.
     */
    open suspend fun verifySmsCode(phoneNo: String, code: String, key: String): Resource<User> =
        withContext(context) { LoginServiceVerifySmsCode(this@LoginService, phoneNo, code, key)(this) }

    suspend fun verifyGraphicVerificationCode(graphicCodeRequest: GraphicCodeRequest): Resource<Any> =
        withContext(context) { doAction({ LoginServiceVerifyGraphicVerificationCode(this@LoginService, graphicCodeRequest)() }) }
}
