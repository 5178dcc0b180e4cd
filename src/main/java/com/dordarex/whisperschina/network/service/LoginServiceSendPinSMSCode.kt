/*
 * Asks the client to send a PIN SMS verification code, with no arguments.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource

suspend fun LoginService.sendPinSMSCodeCall(): Resource<Any> {
    return doAction({ client.sendPinSMSVerifyCode() })
}
