/*
 * Forwards a caller-built GraphicCodeRequest to the client's graphic verification-code check as
 * is, with no wrapping or encryption, and returns the result.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.network.request.GraphicCodeRequest
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

class LoginServiceVerifyGraphicVerificationCode(
    private val service: LoginService,
    private val graphicCodeRequest: GraphicCodeRequest
) {
    suspend operator fun invoke(): IWhispersResultBean<Any?> {
        return service.client.verifyGraphicVerificationCode(graphicCodeRequest)
    }
}
