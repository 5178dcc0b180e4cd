/*
 * encrypt and decrypt fetch the key through secretKey on every call, which creates it under
 * keyAlias the first time. The cipher picks a fresh random IV for each encryption, so the same
 * value never encrypts to the same text.
 */
package com.dordarex.whisperschina.localstorage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts preference values with AES/GCM under a key kept in the Android Keystore. The stored
 * form is Base64 of the 12-byte IV followed by the ciphertext.
 */
class AndroidKeystoreStringEncryptor(
    private val keyAlias: String = "whispers_secure_preferences"
) : SecurePreferencesStringEncryptor {

    override fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // cipher.iv is read after init, so it holds the IV the cipher just generated. GCM appends
        // its 16-byte tag to encrypted.
        return Base64.encodeToString(cipher.iv + encrypted, Base64.NO_WRAP)
    }

    override fun decrypt(value: String): String {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV is the first 12 bytes of the blob, and the tag length is 128 bits. doFinal throws
        // if the data or the key changed.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(128, bytes, 0, IV_SIZE))
        // For example, a 40-byte blob is a 12-byte IV plus 28 bytes of ciphertext and tag, which
        // gives 12 bytes of text.
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    private fun secretKey(): SecretKey {
        // A Keystore must be loaded before it is read.
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        (keyStore.getKey(keyAlias, null) as? SecretKey)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        generator.init(
            KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
    }
}
