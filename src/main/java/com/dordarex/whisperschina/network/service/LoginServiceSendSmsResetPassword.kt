/*
 * Asks the login client to send a reset-password SMS and returns its result; the phone number is
 * wrapped in a SendSmsLoginRequest as given, unencrypted.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.network.request.SendSmsLoginRequest
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

class LoginServiceSendSmsResetPassword(
    private val service: LoginService,
    private val phoneNo: String
) {
    suspend operator fun invoke(): IWhispersResultBean<Any?> {
        val request = SendSmsLoginRequest(phoneNo)
        return service.client.sendSmsResetPassword(request)
    }
}
