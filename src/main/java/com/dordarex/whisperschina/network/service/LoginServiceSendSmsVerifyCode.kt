/*
 * Requests an SMS verification code for a phone number, which is transformed before sending.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.extensions.phoneToCheckAccount
import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

class LoginServiceSendSmsVerifyCode(
    private val service: LoginService,
    private val phoneNo: String
) {
    suspend operator fun invoke(): IWhispersResultBean<Any?> {
        // The region code is added first, then phoneToCheckAccount runs, and whisperRSA encrypts
        // the fully transformed string last.
        return service.client.sendSmsVerifyCode(phoneNo.addRegionCode().phoneToCheckAccount().whisperRSA())
    }
}
