/*
 * Activity base that creates and initialises a CryptographyManagerController in onCreate and
 * exposes simple biometric checks over it and over the flags kept in UserPrivacyStore. Any method
 * that reaches the controller works only after onCreate has run, because the lateinit field is
 * unset before then.
 */
package com.dordarex.whisperschina.base

import android.os.Bundle
import com.dordarex.whisperschina.common.biometric.CryptographyManagerController
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.store.UserPrivacyStore

open class BaseBiometricActivity : BaseActivity() {

    lateinit var cryptographyManagerController: CryptographyManagerController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cryptographyManagerController = CryptographyManagerController()
        cryptographyManagerController.initBiometric(this)
    }

    fun hasValidAlgorithm(): String {
        return cryptographyManagerController.hasValidAlgorithm()
    }

    fun biometricHardwareEnable(): Boolean {
        return cryptographyManagerController.biometricEnable(this)
    }

    /**
     * Always reports the OS side as enabled, so only the hardware check can fail.
     */
    fun biometricOSEnable(): Boolean {
        return true
    }

    fun hasBiometric(): Boolean {
        return UserPrivacyStore.biometricVector.isNotEmpty()
    }

    fun isBiometricAccess() : Boolean? {
        return UserPrivacyStore.finerPrintSetting
    }

    /**
     * Wipes both stored biometric records and deletes the key named "biometric_key", the name the
     * fragment variant decrypts with.
     */
    fun clearAllBiometricData() {
        UserPrivacyStore.clearBiometricData()
        UserPrivacyStore.clearBiometricSettingData()
        cryptographyManagerController.deleteKey("biometric_key")
    }
}
