/*
 * Requests an SMS for a password change. It reuses SendSmsLoginRequest and passes the number to
 * the client unchanged.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.request.SendSmsLoginRequest

suspend fun LoginService.sendSmsModifyPasswordCall(phoneNo: String): Resource<Any> {
    return doAction({
        val request = SendSmsLoginRequest(phoneNo)
        client.sendSmsModifyPassword(request)
    })
}
