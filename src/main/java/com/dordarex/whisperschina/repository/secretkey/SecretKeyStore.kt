/*
 * Holds the secret key in memory as an encoded string and turns it into WhispersSecretData only
 * when first read. The parsed result is cached until the encoded value is reassigned or cleared.
 */
package com.dordarex.whisperschina.repository.secretkey

import com.dordarex.whisperschina.core.utilities.RSAUtils
import com.dordarex.whisperschina.repository.secretkey.bean.WhispersSecretData
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class SecretKeyStore : ISecretKeyStore {

    override var encodedSecretKey: String? = null
        set(key) {
            field = key
            secretData = null
        }

    private var secretData: WhispersSecretData? = null

    /**
     * Returns the cache if present. Otherwise it decrypts the encoded key with the given public
     * key, parses the JSON into WhispersSecretData and caches the result.
     */
    override fun getSecretKeyData(rsaPublicKey: String): WhispersSecretData? {
        val data = secretData
        if (data != null) return data
        encodedSecretKey?.let { encoded ->
            try {
                val decoded = RSAUtils.getInstance().decrypt(encoded, rsaPublicKey)
                val parsed: WhispersSecretData = Gson().fromJson<WhispersSecretData>(
                    decoded,
                    object : TypeToken<WhispersSecretData>() {}.type
                )
                secretData = parsed
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return secretData
    }

    override fun removeUserSecretKey() {
        encodedSecretKey = null
        secretData = null
    }

    /**
     * Sets decoded data directly without touching encodedSecretKey. A later assignment to
     * encodedSecretKey discards it.
     */
    override fun setSecretData(data: WhispersSecretData) {
        secretData = data
    }
}
