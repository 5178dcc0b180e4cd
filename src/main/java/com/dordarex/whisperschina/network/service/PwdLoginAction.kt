package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.extensions.removeRegionCode
import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.network.basic.SensitiveRequestBody
import com.dordarex.whisperschina.network.request.UserPwdLoginRequest
import com.dordarex.whisperschina.store.UserInfoStore
import com.google.gson.Gson

/**
 * Password login; on success saves the phone number, the user info and the region
 *
 * @param phoneNo the phone number
 * @param password the password
 * @param key the key used to encrypt the request
 * @return a resource object
 */
internal suspend fun LoginService.pwdLoginAction(
    phoneNo: String,
    password: String,
    key: String
): Resource<User> {
    val result = doAction {
        val json = Gson().toJson(UserPwdLoginRequest(phoneNo, password))
        // The whole JSON body is encrypted with the caller's key, so the password never goes out
        // as plain JSON.
        val encryptData = json.whisperRSA(key)
        client.pwdLogin(SensitiveRequestBody(encryptData))
    }
    if (result.isSuccess()) {
        // Nothing is stored unless the response carries a user; a success with null data changes
        // nothing.
        result.data?.data?.let {
            // The phone number is stored with its region code removed.
            UserInfoStore.get().savePhoneNo(phoneNo.removeRegionCode())
            UserInfoStore.get().setUserInfo(it, true)
            RegionManager.get().saveRegion()
        }
    }
    return result
}
