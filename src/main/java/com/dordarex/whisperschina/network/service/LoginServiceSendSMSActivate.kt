/*
 * Sends an activation SMS for phoneNo inside a SendSmsLoginRequest. Unlike the new-phone call, it
 * adds no region code.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.request.SendSmsLoginRequest

suspend fun LoginService.sendSMSActivateCall(phoneNo: String): Resource<Any> {
    return doAction({
        val request = SendSmsLoginRequest(phoneNo)

        client.sendSMSActivate(request)
    })
}
