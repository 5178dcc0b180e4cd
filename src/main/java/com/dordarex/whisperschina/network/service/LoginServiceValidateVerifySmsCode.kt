/*
 * Submits an SMS code to the client's validateVerifySmsCode call inside a VerifySmsRequest and
 * returns the result without inspecting it.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.network.request.VerifySmsRequest
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

class LoginServiceValidateVerifySmsCode(
    private val service: LoginService,
    private val code: String
) {
    suspend operator fun invoke(): IWhispersResultBean<Any?> {
        val request = VerifySmsRequest(code)
        return service.client.validateVerifySmsCode(request)
    }
}
