/*
 * Contract for the in-memory holder of the secret key: an encoded string, its decoded
 * WhispersSecretData, and calls to clear that data or replace it directly.
 */
package com.dordarex.whisperschina.repository.secretkey

import com.dordarex.whisperschina.repository.localconfig.localConfigStore
import com.dordarex.whisperschina.repository.secretkey.bean.WhispersSecretData

interface ISecretKeyStore {
    var encodedSecretKey: String?

    fun getSecretKeyData(
        rsaPublicKey: String = localConfigStore.commonPublicKey
    ): WhispersSecretData?

    fun removeUserSecretKey()

    fun setSecretData(
        data: WhispersSecretData
    )
}
