/*
 * Registers an account. The form fields go into a RegisterRequest, and Gson turns that request
 * into JSON. whisperRSA then transforms the JSON with the given key, and the result is sent as a
 * SensitiveRequestBody through doAction.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.basic.SensitiveRequestBody
import com.dordarex.whisperschina.network.request.RegisterRequest
import com.google.gson.Gson

suspend fun LoginService.registerCall(
    phoneNo: String,
    password: String,
    firstName: String,
    lastName: String,
    gender: Int,
    key: String
): Resource<Any> {
    return doAction({
        val request = RegisterRequest(
            phoneNo,
            password,
            firstName,
            lastName,
            gender
        )
        val json = Gson().toJson(request)
        // Only the transformed string is placed in the body, so the plain JSON is never passed to
        // the client.
        val body = SensitiveRequestBody(json.whisperRSA(key))

        client.register(body)
    })
}
