/*
 * Wraps RSA with PKCS#1 v1.5 padding around a public key given as Base64 X.509 bytes. Input is
 * encrypted either in one block or split into chunks whose cipher blocks are concatenated.
 * Public-key decryption reverses data produced with the matching private key. Every path parses
 * the key through keyStrToPublicKey, and results travel as Base64 without line wrapping.
 */
package com.dordarex.whisperschina.core.utilities

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.Key
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Objects
import javax.crypto.Cipher
import kotlin.text.Charsets
import timber.log.Timber

open class RSAUtils {
    /**
     * Logs and rethrows, so encrypt passes failures to its caller instead of returning null.
     */
    private fun processData(srcData: ByteArray, key: Key?, mode: Int): ByteArray? {
        try {
            val cipher = javax.crypto.Cipher.getInstance(sTransform)
            cipher.init(mode, key)
            return cipher.doFinal(srcData)
        } catch (e: Exception) {
            Timber.e("processData$e")
            throw e
        }
    }

    fun decrypt(encyptedString: String?, pubKey: String): String? {
        // Null input, an unparseable key or a failed decryption all give null.
        if (encyptedString == null) return null
        try {
            val key = keyStrToPublicKey(pubKey)
            val encryptdBytes =
                Base64.decode(encyptedString, BASE64MODE)
            val cipher = javax.crypto.Cipher.getInstance(sTransform)
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key)
            val clearBytes = cipher.doFinal(encryptdBytes)
            return String(
                Objects.requireNonNull(clearBytes), Charsets.UTF_8)
        } catch (e: java.lang.Exception) {
            Timber.d("decrypt error: $e")
        }
        return null
    }

    /**
     * Encrypts in one block, so data longer than the key size minus 11 padding bytes throws.
     */
    open fun encrypt(data: ByteArray, pubKey: String): String {
        return Base64.encodeToString(
            processData(
                data,
                keyStrToPublicKey(pubKey), Cipher.ENCRYPT_MODE
            ), BASE64MODE
        )
    }

    open fun encryptBigData(data: ByteArray, pubKey: String?): String? {
        // Parsing happens outside the try, so malformed Base64 in the key throws here, while
        // cipher errors return null.
        val key = keyStrToPublicKey(pubKey)
        var encryptedData: String? = null
        try {
            val cipher = javax.crypto.Cipher.getInstance(sTransform)
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key)
            val inputLen = data.size
            val out = ByteArrayOutputStream()
            var offset = 0
            var cache: ByteArray
            var i = 0

            // RSA can only encrypt a limited block size at once, so encrypt in chunks
            while (inputLen - offset > 0) {
                cache = if (inputLen - offset > MAX_ENCRYPT_BLOCK) {
                    cipher.doFinal(data, offset, MAX_ENCRYPT_BLOCK)
                } else {
                    cipher.doFinal(data, offset, inputLen - offset)
                }
                out.write(cache, 0, cache.size)
                ++i
                offset = i * MAX_ENCRYPT_BLOCK
            }
            val encryptedBytes = out.toByteArray()
            out.close()
            encryptedData = Base64.encodeToString(encryptedBytes, BASE64MODE)
        } catch (e: Exception) {
            Timber.e("encryptBigData$e")
        }
        return encryptedData
    }

    fun keyStrToPublicKey(publicKeyStr: String?): PublicKey? {
        // Expects Base64 of DER SubjectPublicKeyInfo bytes; if KeyFactory rejects them the result
        // is null.
        val data = Base64.decode(publicKeyStr, BASE64MODE)
        val x509EncodedKeySpec = X509EncodedKeySpec(data)
        var fact: KeyFactory? = null
        try {
            fact = KeyFactory.getInstance("RSA")
            return fact.generatePublic(x509EncodedKeySpec)
        } catch (e: java.lang.Exception) {
            Timber.e("keyStrToPublicKey$e")
        }
        return null
    }

    companion object {
        private val rsaUtils: RSAUtils? = null

        @Synchronized
        fun getInstance(): RSAUtils {
            // rsaUtils is a val fixed at null, so every call returns a new RSAUtils; instances
            // hold no fields, so they behave alike.
            return if (rsaUtils != null) rsaUtils else synchronized(RSAUtils::class.java) {
                RSAUtils()
            }
        }

        private const val sTransform = "RSA/ECB/PKCS1Padding"
        const val RSA: String = "RSA"
        /**
         * PKCS#1 v1.5 padding takes 11 bytes per block, so 117-byte chunks need a modulus of at
         * least 128 bytes.
         */
        private const val MAX_ENCRYPT_BLOCK = 117

        private const val BASE64MODE = Base64.NO_WRAP
    }
}
