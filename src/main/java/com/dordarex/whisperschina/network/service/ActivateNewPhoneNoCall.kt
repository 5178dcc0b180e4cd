/*
 * Sends an SMS verification code, wrapped in a VerifySmsRequest, through the LoginService client's
 * activateNewPhoneNo call.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.network.request.VerifySmsRequest
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

internal suspend fun LoginService.activateNewPhoneNoCall(code: String): IWhispersResultBean<Any?> {
    return client.activateNewPhoneNo(VerifySmsRequest(code))
}
