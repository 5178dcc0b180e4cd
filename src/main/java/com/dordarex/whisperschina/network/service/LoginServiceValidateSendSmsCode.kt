/*
 * Calls the client's validateSendSmsCode endpoint, which takes no arguments here, and returns its
 * result.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

class LoginServiceValidateSendSmsCode(
    private val service: LoginService
) {
    suspend operator fun invoke(): IWhispersResultBean<Any?> {
        return service.client.validateSendSmsCode()
    }
}
