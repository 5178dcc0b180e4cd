/*
 * Verifies an SMS login code and, on success, persists the signed-in user. The request is
 * encrypted and sent through service.doAction; if the result succeeds and carries a user, the
 * phone number, user info and region are saved before the same Resource is returned.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.extensions.removeRegionCode
import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.network.basic.SensitiveRequestBody
import com.dordarex.whisperschina.network.request.VerifySmsCodeRequest
import com.dordarex.whisperschina.store.UserInfoStore

import kotlinx.coroutines.CoroutineScope

import com.google.gson.Gson

class LoginServiceVerifySmsCode(
    private val service: LoginService,
    private val phoneNo: String,
    private val code: String,
    private val key: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Resource<User> {
        val response = service.doAction({
            // The request is serialized to JSON and RSA-encrypted with the given key before sending
            val source = Gson().toJson(VerifySmsCodeRequest(phoneNo, code))
            val encrypted = source.whisperRSA(key)
            service.client.verifySmsCode(SensitiveRequestBody(encrypted))
        })

        if (response.isSuccess) {
            // A success with no user inside leaves the stores untouched.
            response.data?.data?.let { user ->
                UserInfoStore.get().savePhoneNo(phoneNo.removeRegionCode())
                UserInfoStore.get().setUserInfo(user, true)
                RegionManager.get().saveRegion()
            }
        }
        // Returned whether or not it succeeded, so callers must handle failures.
        return response
    }
}
