/*
 * Fragment base for biometric login. onCreate builds and initialises a
 * CryptographyManagerController, and the status methods combine its answers with flags held in
 * UserPrivacyStore. tryBiometricLogin runs those checks in order, then asks the controller to show
 * a BiometricPrompt that decrypts with the "biometric_key" key. A failure at any step ends as a
 * single toast; success switches the region to the stored biometric region and hands the prompt
 * result to the caller. Every controller call needs onCreate to have run first, and the bottom
 * view stays hidden on resume.
 */
package com.dordarex.whisperschina.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.common.biometric.CryptographyManagerController
import com.dordarex.whisperschina.core.base.BaseHomeFragment
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.store.UserPrivacyStore
import java.lang.reflect.InvocationTargetException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.UnrecoverableKeyException
import timber.log.Timber
import unnamed.StringResources

open class BaseBiometricFragment<T : ViewBinding>(inflater: (LayoutInflater, ViewGroup?, Boolean) -> T) :
    BaseHomeFragment<T>(inflater) {

    /**
     * Set once in onCreate; reading it through any method below before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cryptographyManagerController: CryptographyManagerController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cryptographyManagerController = CryptographyManagerController()
        cryptographyManagerController.initBiometric(requireContext())
    }

    override fun needShowBottomWhenResume(): Boolean {
        return false
    }

    fun hasValidAlgorithm(): String {
        return cryptographyManagerController.hasValidAlgorithm()
    }

    fun biometricHardwareEnable(): Boolean {
        return cryptographyManagerController.biometricEnable(requireContext())
    }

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
     * True when biometric login cannot be offered: the hardware is unavailable, hasValidAlgorithm
     * returned a non-blank string, the access setting is false or null, no biometric vector is
     * stored, or no valid cipher exists for "biometric_key". Evaluation stops at the first
     * condition that is true.
     */
    fun getBiometricLoginUnable(): Boolean {
        return !biometricHardwareEnable() || hasValidAlgorithm().isNotNullAndNotBlank() ||
                isBiometricAccess() != true || !hasBiometric() || !hasValidCipher("biometric_key")
    }

    fun hasValidCipher(secretKeyName: String): Boolean {
        return cryptographyManagerController.hasValidCipher(secretKeyName)
    }

    fun clearAllBiometricData() {
        UserPrivacyStore.clearBiometricData()
        UserPrivacyStore.clearBiometricSettingData()
        cryptographyManagerController.deleteKey("biometric_key")
    }

    /**
     * The checks run in a fixed order and the first one that fails picks the toast: first
     * algorithm or hardware, then the access setting, then a missing stored vector. When all of
     * them pass, the prompt is started and the outcome arrives later through the callback, not
     * through this method.
     */
    fun tryBiometricLogin(successCallBack: (result: BiometricPrompt.AuthenticationResult) -> Unit) {
        var errorRegionMsg: String? = null
        if (hasValidAlgorithm().isNotNullAndNotBlank() || !biometricHardwareEnable()) {
            errorRegionMsg = getString(StringResources.no_touch_id_in_os)
        } else {
            when {
                isBiometricAccess() != true -> errorRegionMsg = getString(StringResources.touch_id_off_to_setting)
                !hasBiometric() -> errorRegionMsg = getString(StringResources.open_touch_id_after_login)
                else -> {
                    // The main executor delivers the prompt callbacks on the main thread, so they
                    // can show toasts and change the region directly.
                    val executor = ContextCompat.getMainExecutor(requireContext())
                    if (biometricOSEnable() && hasBiometric()) {
                        val cs = BiometricPrompt(this, executor,
                            object : BiometricPrompt.AuthenticationCallback() {

                                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                                    super.onAuthenticationError(errorCode, errString)
                                    // 7: too many failed attempts, the sensor is locked out
                                    if (errorCode == 7) {
                                        showToast(activity, getString(StringResources.touch_id_invalid))
                                    }
                                }
                                override fun onAuthenticationFailed() {
                                    super.onAuthenticationFailed()
                                }

                                // The region is switched to the one stored with the biometric data
                                // before the caller's callback is invoked.
                                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                    super.onAuthenticationSucceeded(result)
                                    RegionManager.get().changeRegion(UserPrivacyStore.biometricRegion)
                                    successCallBack(result)
                                }
                            }
                        )
                        // Only these four exception types become toasts. Key problems map to the
                        // invalid message, a bad algorithm parameter maps to the no-support
                        // message, and any other exception propagates to the caller.
                        try {
                            cryptographyManagerController.authenticateToDecrypt("biometric_key", cs)
                        } catch (e: InvalidKeyException) {
                            errorRegionMsg = getString(StringResources.touch_id_invalid)
                            Timber.e(e)
                        } catch (e: InvalidAlgorithmParameterException) {
                            errorRegionMsg = getString(StringResources.no_touch_id_in_os)
                            Timber.e(e)
                        }  catch (e: InvocationTargetException) {
                            errorRegionMsg = getString(StringResources.touch_id_invalid)
                            Timber.e(e)
                        }  catch (e: UnrecoverableKeyException) {
                            errorRegionMsg = getString(StringResources.touch_id_invalid)
                            Timber.e(e)
                        }
                    } else {
                        errorRegionMsg = getString(StringResources.open_touch_id_after_login)
                    }
                }
            }
        }
        // At most one toast is shown per call, and a prompt that started successfully leaves the
        // message null.
        errorRegionMsg?.let {
            showToast(activity, it)
        }
    }
}
