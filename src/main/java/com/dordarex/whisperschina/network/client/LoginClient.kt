/*
 * Declares the suspend HTTP calls that Retrofit implements for account access. These cover
 * password and SMS login, token refresh, registration and activation, password reset and change,
 * phone number change, identity and PIN SMS checks, and logout. The interface also declares
 * app-level lookups: public key, version check, theme config, page-level config, QR scan and push
 * unregister. Each call returns a WhispersResultBean that wraps its payload, which most calls
 * declare as nullable. Headers are declared only on logout, which sends currentToken and
 * Authorization, and on notificationUnRegister, which sends agentId and Authorization. All paths
 * lack a leading slash, so Retrofit resolves them against the base URL's path.
 */
package com.dordarex.whisperschina.network.client

import com.dordarex.whisperschina.model.bean.ActivateAccountResultBean
import com.dordarex.whisperschina.model.bean.NotificationResponseBean
import com.dordarex.whisperschina.model.bean.PagesLevelBean
import com.dordarex.whisperschina.model.bean.ScanQRResultType
import com.dordarex.whisperschina.model.bean.ThemeConfigBean
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.model.bean.VersionInfoBean
import com.dordarex.whisperschina.network.basic.SensitiveRequestBody
import com.dordarex.whisperschina.network.request.ActivateAccountLoginRequest
import com.dordarex.whisperschina.network.request.FtuLoginRequest
import com.dordarex.whisperschina.network.request.GetGraphicCodeRequest
import com.dordarex.whisperschina.network.request.GraphicCodeRequest
import com.dordarex.whisperschina.network.request.NotificationUnRegisterRequest
import com.dordarex.whisperschina.network.request.RegisterRequest
import com.dordarex.whisperschina.network.request.ResetPasswordRequest
import com.dordarex.whisperschina.network.request.ScanCodeRequest
import com.dordarex.whisperschina.network.request.SendNewPhoneSmsRequest
import com.dordarex.whisperschina.network.request.SendSmsLoginRequest
import com.dordarex.whisperschina.network.request.SetPinVerifySMSRequest
import com.dordarex.whisperschina.network.request.UserPwdLoginRequest
import com.dordarex.whisperschina.network.request.VerifySmsCodeRequest
import com.dordarex.whisperschina.network.request.VerifySmsRequest
import com.dordarex.whisperschina.network.request.result.GraphicCodeResult
import com.dordarex.whisperschina.network.request.result.PublicKeyResult
import com.dordarex.whisperschina.network.request.result.WhispersResultBean

import retrofit2.http.GET
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.POST
import retrofit2.http.Header

interface LoginClient {

    /**
     * 密码登录
     * @param userLoginSensitiveRequest 加密后的登录请求
     */
    @POST("whispers-cwlogins/api/v1/app/login/pwdLogin")
    suspend fun pwdLogin(@Body userLoginSensitiveRequest: SensitiveRequestBody): WhispersResultBean<User?>

    /**
     * 密码登录
     * @param userLoginRequest 不加密的登录请求
     */
    @POST("whispers-cwlogins/api/v1/app/login/pwdLogin")
    suspend fun pwdLogin(@Body userLoginRequest: UserPwdLoginRequest): WhispersResultBean<User?>

    /**
     * FTU密码登录
     */
    @POST("whispers-cwlogins/api/app/login/ftu")
    suspend fun ftuLogin(@Body request: FtuLoginRequest): WhispersResultBean<Any?>

    /**
     * 获取 Token
     * @param refresh_token 刷新 token
     */
    @FormUrlEncoded
    @POST("whispers-cwlogins/api/app/login/refreshToken")
    suspend fun refreshToken(@Field("refresh_token") refresh_token: String): WhispersResultBean<User?>

    /**
     * 获取图文验证码
     */
    @POST("whispers-cwlogins/api/app/login/getGraphicVerificationCode")
    suspend fun getGraphicVerificationCode(@Body request: GetGraphicCodeRequest): WhispersResultBean<GraphicCodeResult?>

    /**
     * 验证图文验证码
     */
    @POST("whispers-cwlogins/api/app/login/verifyGraphicVerificationCode")
    suspend fun verifyGraphicVerificationCode(@Body graphicCodeRequest: GraphicCodeRequest): WhispersResultBean<Any?>

    /**
     * 注册
     * @param register 加密后的对象
     */
    @POST("whispers-cwlogins/api/v1/app/login/createGCDMAccount")
    suspend fun register(@Body register: SensitiveRequestBody): WhispersResultBean<Any?>

    /**
     * 注册
     * @param register 不加密的对象
     */
    @POST("whispers-cwlogins/api/v1/app/login/createGCDMAccount")
    suspend fun register(@Body register: RegisterRequest): WhispersResultBean<Any?>

    /**
     * 发送注册激活短信
     * @param sendSmsRequest 短信发送参数
     */
    @POST("whispers-cwlogins/api/v1/app/login/sendSMSActivate")
    suspend fun sendSMSActivate(@Body sendSmsRequest: SendSmsLoginRequest): WhispersResultBean<Any?>

    /**
     * 激活账户
     * @param activateAccountLoginRequest 激活账户
     */
    @POST("whispers-cwlogins/api/v1/app/login/activateAccount")
    suspend fun activateAccount(@Body activateAccountLoginRequest: ActivateAccountLoginRequest): WhispersResultBean<ActivateAccountResultBean?>

    /**
     * 发送重置密码短信
     * @param sendSmsRequest 短信发送参数
     */
    @POST("whispers-cwlogins/api/v2/app/login/sendResetSMS")
    suspend fun sendSmsResetPassword(@Body sendSmsRequest: SendSmsLoginRequest): WhispersResultBean<Any?>

    /**
     * 重置密码
     * @param resetPasswordSensitiveRequest 加密后对象
     *
     */
    @POST("whispers-cwlogins/api/v1/app/login/confirmResetSMS")
    suspend fun resetPassword(@Body resetPasswordSensitiveRequest: SensitiveRequestBody): WhispersResultBean<Any?>

    /**
     * 重置密码
     * @param resetPasswordRequest 不加密传输字段对象
     *
     */
    @POST("whispers-cwlogins/api/v1/app/login/confirmResetSMS")
    suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): WhispersResultBean<Any>

    /**
     * 发送密码修改短信验证码
     * @param sendSmsRequest 短信发送参数
     */
    @POST("whispers-cwlogins/api/v1/app/login/sendChangeSMS")
    suspend fun sendSmsModifyPassword(@Body sendSmsRequest: SendSmsLoginRequest): WhispersResultBean<Any?>

    /**
     * 修改密码
     * @param resetPasswordRequest 加密后的对象
     */
    @POST("whispers-cwlogins/api/v1/app/login/changePassword")
    suspend fun modifyPassword(@Body resetPasswordRequest: SensitiveRequestBody): WhispersResultBean<Any?>

    /**
     * 修改密码
     * @param resetPasswordRequest 不加密的字段
     */
    @POST("whispers-cwlogins/api/v1/app/login/changePassword")
    suspend fun modifyPassword(@Body resetPasswordRequest: ResetPasswordRequest): WhispersResultBean<Any?>

    /**
     * 退出登录
     * @param currentToken 当前令牌
     * @param token 令牌
     */
    @POST("whispers-cwlogins/api/app/user/logout")
    suspend fun logout(
        @Header("currentToken") currentToken: String,
        @Header("Authorization") token: String
    ): WhispersResultBean<Any?>

    /**
     * 获取公钥
     */
    @POST("whispers-cwlogins/api/app/login/queryPublicKey")
    suspend fun queryPublicKey(): WhispersResultBean<PublicKeyResult?>

    /**
     * 检查版本升级
     */
    @GET("whispers-wccs/api/app/manage/checkVersion")
    suspend fun checkVersion(): WhispersResultBean<VersionInfoBean?>

    /**
     * 切换账户，发送短信
     * @param request
     */
    @POST("whispers-cwlogins/api/app/login/changeAccount")
    suspend fun sendNewPhoneSmsCode(@Body request: SendNewPhoneSmsRequest): WhispersResultBean<Any?>

    /**
     * 激活新手机号
     * @param request
     */
    @POST("whispers-cwlogins/api/app/login/activateNewAccount")
    suspend fun activateNewPhoneNo(@Body request: VerifySmsRequest): WhispersResultBean<Any?>

    /**
     * 实名化验证 发短信
     */
    @POST("whispers-cwlogins/api/app/validate/sendSmsCode")
    suspend fun validateSendSmsCode(): WhispersResultBean<Any?>

    /** 实名化验证 验证短信 */
    @POST("whispers-cwlogins/api/app/validate/verifySmsCode")
    suspend fun validateVerifySmsCode(@Body request: VerifySmsRequest): WhispersResultBean<Any?>

    /**
     * 扫码
     */
    @POST("whispers-wccs/api/app/qrCode/qrCodeScan")
    suspend fun scanQRCode(@Body request: ScanCodeRequest): WhispersResultBean<ScanQRResultType>

    /**
     * 发送短信验证码
     * @param encryptValue 加密后的参数
     */
    @POST("whispers-cwlogins/api/v1/app/login/sendSmsVerifyCode")
    suspend fun sendSmsVerifyCode(@Body encryptValue: String): WhispersResultBean<Any?>

    /**
     * PIN 码获取短信验证码
     */
    @POST("whispers-cwlogins/api/v1/app/pin/sendSmsVerifyCode")
    suspend fun sendPinSMSVerifyCode(): WhispersResultBean<Any?>

    /**
     * PIN 校验短信验证码
     */
    @POST("whispers-cwlogins/api/v1/app/pin/verifySmsCode")
    suspend fun verifyPinSMSCode(@Body request: SetPinVerifySMSRequest): WhispersResultBean<Any?>

    /**
     * 获取主题配置信息
     */
    @GET("whispers-wccs/api/v1/app/material/getMaterialConfig")
    suspend fun getThemeConfig(): WhispersResultBean<ThemeConfigBean?>

    /**
     * 注销推送
     */
    @POST("whispers-wccs/api/push-notification/agents/unregister")
    suspend fun notificationUnRegister(
        @Header("agentId") agentId: String,
        @Header("Authorization") token: String,
        @Body request: NotificationUnRegisterRequest
    ): WhispersResultBean<NotificationResponseBean>

    /**
     * 按层级查询页面配置
     */
    @GET("whispers-wccs/api/app/pageLevel/queryPageConfigByLayer")
    suspend fun queryPageLevelLayer(): WhispersResultBean<PagesLevelBean>

    /**
     * HM 首次登录获取短信验证码
     */
    @POST("whispers-cwlogins/api/v1/app/login/sendSmsVerifyCode")
    suspend fun sendHMSmsVerifyCode(@Body request: SendSmsLoginRequest): WhispersResultBean<Any?>

    /**
     * HM 首次短信登录
     */
    @POST("whispers-cwlogins/api/v3/app/login/verifySmsCode")
    suspend fun verifySmsCodeHM(@Body request: VerifySmsCodeRequest): WhispersResultBean<User?>

    /**
     * 短信登录(GCDM)
     */
    @POST("whispers-cwlogins/api/v3/app/login/verifySmsCode")
    suspend fun verifySmsCode(@Body sensitiveRequest: SensitiveRequestBody): WhispersResultBean<User?>

}
