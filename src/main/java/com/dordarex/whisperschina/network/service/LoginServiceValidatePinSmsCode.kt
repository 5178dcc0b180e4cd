/*
 * Sends a user-entered SMS code to the client's PIN SMS verification call, wrapped in
 * SetPinVerifySMSRequest, and returns the server's result unchanged.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.network.request.SetPinVerifySMSRequest
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

class LoginServiceValidatePinSmsCode(
    private val service: LoginService,
    private val code: String
) {
    suspend operator fun invoke(): IWhispersResultBean<Any?> {
        val request = SetPinVerifySMSRequest(code)
        return service.client.verifyPinSMSCode(request)
    }
}
