/*
 * Contract for fetching one secret key by type, with PERSONAL as the default.
 */
package com.dordarex.whisperschina.repository.secretkey

import com.dordarex.whisperschina.repository.secretkey.bean.WhispersSecretType

interface ISecretKeyRepository {
    suspend fun querySecretKey(
        type: WhispersSecretType = WhispersSecretType.PERSONAL
    ): String?
}
