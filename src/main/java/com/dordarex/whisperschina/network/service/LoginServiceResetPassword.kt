/*
 * Resets a password with an SMS verify code. It follows the same path as registration: build the
 * request, convert it to JSON with Gson, apply whisperRSA with the key, then send it wrapped in a
 * SensitiveRequestBody.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.basic.SensitiveRequestBody
import com.dordarex.whisperschina.network.request.ResetPasswordRequest
import com.google.gson.Gson

suspend fun LoginService.resetPasswordCall(
    phoneNo: String,
    verifyCode: String,
    password: String,
    key: String
): Resource<Any> {
    return doAction({

        val request = ResetPasswordRequest(
            phoneNo,
            verifyCode,
            password
        )

        // The JSON carries phoneNo, verifyCode and password together, so all three go through
        // whisperRSA.
        val json = Gson().toJson(request)
        val body = SensitiveRequestBody(json.whisperRSA(key))
        client.resetPassword(body)
    })
}
