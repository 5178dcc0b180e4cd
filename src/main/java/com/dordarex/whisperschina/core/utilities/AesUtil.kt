/*
 * Encrypts and decrypts UTF-8 strings with AES-GCM, using a key made from the raw UTF-8 bytes of a
 * string. The random IV is packed in front of the ciphertext and tag, and the whole is
 * Base64-encoded. decrypt expects exactly the layout that encrypt produces, and both return null
 * instead of throwing.
 */
package com.dordarex.whisperschina.core.utilities

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

object AesUtil {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val ALGORITHM = "AES"
    private const val CHARSET_NAME = "UTF-8"

    fun encrypt(data: String, aesKey: String): String? {
        try {
            // The key string must encode to 16, 24 or 32 bytes; any other length makes init throw,
            // which ends in the catch and a null result.
            val key = SecretKeySpec(aesKey.toByteArray(Charset.forName(CHARSET_NAME)), ALGORITHM)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val dataBytes = data.toByteArray(Charset.forName(CHARSET_NAME))
            val iv = cipher.iv
            val enData = cipher.doFinal(dataBytes)
            // IV (12 bytes) followed by ciphertext and the 16-byte GCM tag
            val result = ByteArray(dataBytes.size + 16 + 12)
            System.arraycopy(iv, 0, result, 0, 12)
            System.arraycopy(enData, 0, result, 12, enData.size)
            return Base64.encodeToString(result, Base64.DEFAULT)
        } catch (e: Exception) {
            Timber.w("encrypt error: $e")
            return null
        }

    }

    fun decrypt(data: String?, aesKey: String): String? {
        try {
            val decode = Base64.decode(data, Base64.DEFAULT)
            // The first 12 bytes are the IV and the tag is 128 bits; a wrong key or altered data
            // fails the tag check in doFinal and returns null.
            val spec = GCMParameterSpec(128, decode, 0, 12)
            val key = SecretKeySpec(aesKey.toByteArray(Charset.forName(CHARSET_NAME)), ALGORITHM)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, spec)
            return String(cipher.doFinal(decode, 12, decode.size - 12), Charset.forName(CHARSET_NAME))
        } catch (e: Exception) {
            Timber.w("decrypt error:$e")
            return null
        }

    }
}
