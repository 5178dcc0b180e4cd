/*
 * Declares a string-to-string encrypt and decrypt pair, and the output of encrypt is what the
 * secure store writes as preference values.
 */
package com.dordarex.whisperschina.localstorage

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface SecurePreferencesStringEncryptor {
    fun encrypt(value: String): String

    /**
     * The annotation exposes the key store, cipher and I/O failures of decrypt as checked
     * exceptions to Java callers, while encrypt declares none, so its failures reach callers
     * unchecked.
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun decrypt(value: String): String
}
