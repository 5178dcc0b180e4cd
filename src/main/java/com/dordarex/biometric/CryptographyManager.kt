/*
 * Keeps one AES-256 key per alias in the Android Keystore and hands out GCM ciphers bound to it.
 * To encrypt, a caller gets a cipher from getInitializedCipherForEncryption, which creates the key
 * on first use, and passes it to encryptData; the caller stores the returned IV beside the
 * ciphertext. To read the data back, that IV goes to getInitializedCipherForDecryption and the
 * resulting cipher goes to decryptData. The key requires user authentication, so doFinal on either
 * cipher succeeds only after the user has authenticated with that cipher.
 */
package com.dordarex.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/** Ciphertext with the IV it was made with; decryption needs both. */
class CiphertextWrapper(val ciphertext: ByteArray, val initializationVector: ByteArray)

/**
 * AES/GCM ciphers over keys kept in the Android Keystore that only a biometric authentication
 * unlocks.
 */
class CryptographyManager {
    /**
     * The Keystore must be loaded before any lookup, and the Android provider takes no input
     * stream, hence load(null).
     */
    private val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }

    fun getInitializedCipherForEncryption(keyName: String): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
        return cipher
    }

    fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // 128 is the GCM tag length in bits; the IV must be the exact one saved in
        // CiphertextWrapper, or doFinal fails the tag check.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(keyName), GCMParameterSpec(128, initializationVector))
        return cipher
    }

    fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper {
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
        // The Keystore picked the IV when the cipher was initialised, and GCM appends its tag to
        // the ciphertext, so both arrays are needed to decrypt.
        return CiphertextWrapper(ciphertext, cipher.iv)
    }

    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String =
        String(cipher.doFinal(ciphertext), Charsets.UTF_8)

    fun deleteKey(keyName: String) {
        if (keyStore.containsAlias(keyName)) {
            keyStore.deleteEntry(keyName)
        }
    }

    /**
     * getKey returns null for an unknown alias, so a key is generated only once per name. After a
     * new biometric enrollment the key is invalidated and cipher init throws until deleteKey
     * removes the alias.
     */
    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        (keyStore.getKey(keyName, null) as? SecretKey)?.let { return it }
        val spec = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)
            .build()
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
