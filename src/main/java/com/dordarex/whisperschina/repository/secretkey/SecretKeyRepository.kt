/*
 * Resolves a secret key of the requested type. It prefers decoded data already held in the shared
 * secretKeyStore and falls back to one remote fetch through UserService.
 */
package com.dordarex.whisperschina.repository.secretkey

import com.dordarex.whisperschina.repository.secretkey.bean.WhispersSecretType
import com.dordarex.whisperschina.repository.secretkey.bean.secretKey
import com.dordarex.whisperschina.service.cwus.UserService

internal class SecretKeyRepository(
    private val userService: UserService
) : ISecretKeyRepository {
    override suspend fun querySecretKey(
        type: WhispersSecretType
    ): String? {
        // cache or remote request next.
        val secretKey = secretKeyStore.getSecretKeyData()?.secretKey(type)
        if (secretKey != null) { return secretKey }
        // try to request remote api.
        val resource = userService.querySecretKey()
        // Only a successful response replaces the encoded key, and assigning it drops the old
        // decoded cache.
        if (resource.isSuccess) {
            secretKeyStore.encodedSecretKey = resource.data?.data
        }
        // After a failed request this rereads the store, which yields null unless decoding the
        // earlier encoded key now succeeds.
        return secretKeyStore.getSecretKeyData()?.secretKey(type)
    }
}
