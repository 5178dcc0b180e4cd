/*
 * Resets a password: the request is serialized to JSON, encrypted by whisperRSA with the given key
 * and sent as a sensitive body.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.network.basic.SensitiveRequestBody
import com.dordarex.whisperschina.network.request.ResetPasswordRequest
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean
import com.google.gson.Gson

internal suspend fun LoginService.modifyPasswordCall(phoneNo: String, verifyCode: String, password: String, key: String): IWhispersResultBean<Any?> {
    val json = Gson().toJson(ResetPasswordRequest(phoneNo, verifyCode, password))
    // The body carries only this encrypted string, not the plain JSON.
    val encryptData = json.whisperRSA(key)
    return client.modifyPassword(SensitiveRequestBody(encryptData))
}
