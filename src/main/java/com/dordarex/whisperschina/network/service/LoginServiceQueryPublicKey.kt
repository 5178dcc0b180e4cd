/*
 * Fetches the public key from the client, with doAction wrapping the call's outcome in a Resource.
 */
package com.dordarex.whisperschina.network.service

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.request.result.PublicKeyResult

suspend fun LoginService.queryPublicKey(): Resource<PublicKeyResult> {
    return doAction({ client.queryPublicKey() })
}
