package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.bean.ActivateAccountResultBean
import com.dordarex.whisperschina.network.request.ActivateAccountLoginRequest
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

/**
 * Activate account network request
 *
 * @param phoneNo the user phone number
 * @param code the verification code
 * @return a whispers network result
 */
internal suspend fun LoginService.activateAccountCall(phoneNo: String, code: String): IWhispersResultBean<ActivateAccountResultBean?> {
    // The phone number and code are passed as given; unlike the password calls, no whisperRSA step
    // applies.
    return client.activateAccount(ActivateAccountLoginRequest(phoneNo, code))
}
