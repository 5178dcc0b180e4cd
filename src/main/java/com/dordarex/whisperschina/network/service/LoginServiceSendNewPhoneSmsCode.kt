/*
 * Requests an SMS code for a new phone number. Before the number is wrapped in the request, it
 * passes through addRegionCode.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.request.SendNewPhoneSmsRequest

suspend fun LoginService.sendNewPhoneSmsCodeCall(phoneNo: String): Resource<Any> {
    return doAction({
        val request = SendNewPhoneSmsRequest(phoneNo.addRegionCode())

        client.sendNewPhoneSmsCode(request)
    })
}
