package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.network.request.FtuLoginRequest
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean

/**
 * The ftu network request
 *
 * @param deviceCode the device code
 * @return a network whispers result
 */
internal suspend fun LoginService.ftuLoginCall(deviceCode: String): IWhispersResultBean<Any?> {
    // Only the device code is sent; the result type allows a null payload.
    return client.ftuLogin(
        FtuLoginRequest(deviceCode)
    )
}
