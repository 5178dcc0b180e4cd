/*
 * Encrypts a secret string behind a strong-biometric prompt, keeps its IV and ciphertext in
 * UserPrivacyStore, and decrypts it later behind another prompt. To encrypt, authenticateToEncrypt
 * keeps the plaintext in secretCont, makes a fresh key and cipher, and shows the save prompt;
 * processData with readyToEncrypt true then encrypts using the cipher from the authenticated
 * CryptoObject. To decrypt, authenticateToDecrypt rebuilds a cipher from the stored IV, and
 * processData with false decrypts the stored ciphertext. initBiometric must run first, because
 * every crypto method uses the lateinit cryptographyManager.
 */
package com.dordarex.whisperschina.common.biometric

import android.content.Context
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import com.dordarex.biometric.CryptographyManager
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.store.UserPrivacyStore
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.UnrecoverableKeyException
import unnamed.StringResourceIds7

class CryptographyManagerController {
    /**
     * Prompt shown while a new secret is being encrypted; it accepts only BIOMETRIC_STRONG, and
     * with setConfirmationRequired(false) a passive biometric needs no extra confirm tap.
     */
    private val savePromptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(
            BaseApplication
                .get().resources.getString(StringResourceIds7.use_finger_title)
        )
        .setDescription(
            BaseApplication
                .get().resources.getString(StringResourceIds7.use_finger_description)
        )
        .setNegativeButtonText(
            BaseApplication
                .get().resources.getString(StringResourceIds7.use_finger_cancel)
        )
        .setConfirmationRequired(false)
        .setAllowedAuthenticators(BIOMETRIC_STRONG)
        .build()
    /**
     * Same texts and settings as savePromptInfo; it is the default for authenticate and is used
     * for decryption.
     */
    private val loadPromptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(
            BaseApplication
                .get().resources.getString(StringResourceIds7.use_finger_title)
        )
        .setDescription(
            BaseApplication
                .get().resources.getString(StringResourceIds7.use_finger_description)
        )
        .setNegativeButtonText(
            BaseApplication
                .get().resources.getString(StringResourceIds7.use_finger_cancel)
        )
        .setConfirmationRequired(false)
        .setAllowedAuthenticators(BIOMETRIC_STRONG)
        .build()
    /**
     * Holds the plaintext between authenticateToEncrypt and processData(…, true); it stays empty
     * if processData is called without a prior authenticateToEncrypt.
     */
    private var secretCont = ""
    /**
     * Any method reached before initBiometric throws UninitializedPropertyAccessException.
     */
    private lateinit var cryptographyManager: CryptographyManager
    /**
     * Also refreshes the shared support flag as a side effect; the returned Boolean is ignored
     * here.
     */
    fun initBiometric(context: Context) {
        cryptographyManager = CryptographyManager()
        biometricEnable(context)
    }

    /**
     * Maps canAuthenticate(BIOMETRIC_STRONG) to a single Boolean: only BIOMETRIC_SUCCESS gives
     * true, and every error or unknown status gives false.
     */
    fun biometricEnable(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                //"Device has biometric security hardware and has dedicated lockscreen"
                isSupportBiometricPrompt = true
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                //"Biometric authentication hardware is currently unavailable"
                isSupportBiometricPrompt = false
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                //"Device does not have biometric authentication hardware"
                isSupportBiometricPrompt = false
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                //"Unable to determine whether the user can authenticate"
                isSupportBiometricPrompt = false
            }
            else -> {
                //"Device does not have dedicated biometric security"
                isSupportBiometricPrompt = false
            }
        }
        // Every branch above assigns the flag, so the elvis fallback is never used on this path.
        return isSupportBiometricPrompt ?: false
    }

    /**
     * Starts a prompt with no CryptoObject, so a success proves presence only and unlocks no
     * cipher.
     */
    fun authenticate(
        biometricPrompt: BiometricPrompt?,
        info: BiometricPrompt.PromptInfo = loadPromptInfo
    ) {
        biometricPrompt?.authenticate(info)
    }

    /**
     * Returns true once the prompt has been started, not once the user has authenticated; false
     * means cipher setup failed and the key was deleted.
     */
    fun authenticateToEncrypt(biometricPrompt: BiometricPrompt?, secretKeyName: String, secretCont: String): Boolean {
        this.secretCont = secretCont
        try {
            // Deleting first forces a new key, so any ciphertext already stored under this alias
            // can no longer be decrypted.
            cryptographyManager.deleteKey(secretKeyName)
            val cipher = cryptographyManager.getInitializedCipherForEncryption(secretKeyName)
            biometricPrompt?.authenticate(
                savePromptInfo,
                BiometricPrompt.CryptoObject(cipher)
            )
            return true
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            cryptographyManager.deleteKey(secretKeyName)
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
            cryptographyManager.deleteKey(secretKeyName)
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            cryptographyManager.deleteKey(secretKeyName)
        }
        return false
    }

    /**
     * False when no IV is stored or when a decryption cipher cannot be built from the stored IV
     * and key for any reason.
     */
    fun hasValidCipher(secretKeyName: String): Boolean {
        val vectorString = UserPrivacyStore.biometricVector
        if (vectorString.isEmpty())return false
        try {
            val vector=Base64.decode(vectorString, Base64.DEFAULT)
            cryptographyManager.getInitializedCipherForDecryption(secretKeyName, vector)
            return true
        } catch (e: java.lang.Exception) {
            return false
        }
    }

    fun authenticateToDecrypt(secretKeyName: String, biometricPrompt: BiometricPrompt?) {
        val vectorString = UserPrivacyStore.biometricVector
        // With no stored IV it returns silently and shows no prompt.
        if (vectorString.isEmpty())return
        val vector = Base64.decode(vectorString, Base64.DEFAULT)
        // Unlike hasValidCipher, nothing is caught here, so a failed cipher init is thrown to the
        // caller.
        val secretKey = cryptographyManager.getInitializedCipherForDecryption(secretKeyName, vector)
        biometricPrompt?.authenticate(
            loadPromptInfo,
            BiometricPrompt.CryptoObject(secretKey)
        )
    }

    /**
     * The !! throws NullPointerException if the CryptoObject or its cipher is null.
     */
    fun processData(cryptoObject: BiometricPrompt.CryptoObject?, readyToEncrypt: Boolean): String {
        if (readyToEncrypt) {
            val encryptedData = cryptographyManager.encryptData(
                secretCont,
                cryptoObject?.cipher!!
            )
            // IV and ciphertext are stored as Base64 DEFAULT strings, the same flag used when they
            // are decoded later.
            UserPrivacyStore.saveBiometricVector(String(Base64.encode(encryptedData.initializationVector,Base64.DEFAULT)))
            UserPrivacyStore.saveBiometricSecretKey(String(Base64.encode(encryptedData.ciphertext,Base64.DEFAULT)))
            // Returns the raw ciphertext bytes read as UTF-8 text, not the Base64 form that was
            // stored.
            return encryptedData.ciphertext.toString(charset("UTF-8"))
        } else {
            // Decodes the ciphertext saved by the encrypt branch; the cipher must have been set up
            // with the matching IV by authenticateToDecrypt.
            val secretKey = Base64.decode(UserPrivacyStore.biometricSecretKey, Base64.DEFAULT)
             return cryptographyManager.decryptData(
                secretKey, cryptoObject?.cipher!!
            )
        }
    }

    fun deleteKey(secretKeyName: String) {
        cryptographyManager.deleteKey(secretKeyName)
    }

    /**
     * Returns an empty string if an encryption cipher can be set up, otherwise the simple name of
     * the caught exception; it always uses the literal alias "secretKeyName".
     */
    fun hasValidAlgorithm():String{
        return try {
            cryptographyManager.getInitializedCipherForEncryption("secretKeyName")
            ""
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            cryptographyManager.deleteKey("secretKeyName")
            "InvalidKeyException"
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
            cryptographyManager.deleteKey("secretKeyName")
            "UnrecoverableKeyException"
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            cryptographyManager.deleteKey("secretKeyName")
            "InvalidAlgorithmParameterException"
        }
    }
    companion object{
        /**
         * Null until biometricEnable first runs; it lives in the companion object, so every
         * instance shares it.
         */
        var isSupportBiometricPrompt: Boolean? = null

        /**
         * Strong-biometric prompt that uses the PIN-code title and description texts.
         */
        val pinCodePromptInfo  = BiometricPrompt.PromptInfo.Builder()
            .setTitle(
                BaseApplication
                    .get().resources.getString(StringResourceIds7.pin_code_biometric_title)
            )
            .setDescription(
                BaseApplication
                    .get().resources.getString(StringResourceIds7.pin_code_biometric_content)
            )
            .setNegativeButtonText(
                BaseApplication
                    .get().resources.getString(StringResourceIds7.use_finger_cancel)
            )
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()
        /**
         * Strong-biometric prompt that uses the biometric permission explanation texts.
         */
        val pinCodeSettingPromptInfo  = BiometricPrompt.PromptInfo.Builder()
            .setTitle(
                BaseApplication
                    .get().resources.getString(StringResourceIds7.permission_explanation_bio_title)
            )
            .setDescription(
                BaseApplication
                    .get().resources.getString(StringResourceIds7.permission_explanation_bio)
            )
            .setNegativeButtonText(
                BaseApplication
                    .get().resources.getString(StringResourceIds7.use_finger_cancel)
            )
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()

    }
}
