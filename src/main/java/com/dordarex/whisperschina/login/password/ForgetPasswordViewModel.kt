/*
 * Supplies the forgot-password requests for the flow in ResetPasswordBaseViewModel. Both the SMS
 * code request and the password change call LoginService's reset-password endpoints. The phone
 * number always goes through addRegionCode first.
 */
package com.dordarex.whisperschina.login.password

import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.service.LoginService

class ForgetPasswordViewModel(
    loginService: LoginService
) : ResetPasswordBaseViewModel(loginService) {

    // 修改密码的请求用的是 重置密码
    override suspend fun changePasswordRequest(
        phoneNumber: String,
        verifyCode: String,
        password: String,
        key: String
    ): Resource<Any> {
        return loginService.resetPassword(
            phoneNumber.addRegionCode(), verifyCode, password, key
        )
    }

    override suspend fun sendSMSRequest(phoneNumber: String): Resource<Any> {
        return loginService.sendSmsResetPassword(phoneNumber.addRegionCode())
    }
}
