/*
 * Persists a PIN code, a failed-verification counter and a biometric flag through an
 * ILocalStorage, grouped under the class's simple name. Storage defaults to a lazily created
 * LocalStorage, and tests can swap in another through setStorageForTest.
 */
package com.dordarex.whisperschina.store

import androidx.annotation.VisibleForTesting
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.utils.LocalStorage

@Suppress("MemberVisibilityCanBePrivate")
object PinCodeStore {
    @Synchronized
    fun getPinCode(): String {
        // Returns the empty default when no PIN is stored.
        return storage.getParam("pin_code", "", PinCodeStore::class.java.simpleName, true)
            .toString()
    }

    @Synchronized
    fun setPinCode(pinCode: String) {
        storage.setParam("pin_code", pinCode, PinCodeStore::class.java.simpleName, true)
    }

    fun getPinVerifyFailedCount(): Int {
        val param = storage.getParam(
            "pin_code_verify_count",
            0,
            PinCodeStore::class.java.simpleName,
            true
        )
        // Any value that is not an Int reads as 0.
        return if (param is Int) param else 0
    }

    private fun savePinVerifyFailedCount(time: Int) {
        storage.setParam(
            "pin_code_verify_count",
            time, PinCodeStore::class.java.simpleName, true
        )
    }

    fun resetFailedCount() {
        savePinVerifyFailedCount(0)
    }

    fun addPinVerifyFailedCount() {
        // Reads and writes back one higher, e.g. a stored 2 becomes 3.
        savePinVerifyFailedCount(getPinVerifyFailedCount() + 1)
    }

    val biometricPinCode: Boolean?
        get() {
            // Three states: null when getBooleanParam reports null, otherwise the stored Boolean,
            // with a non-Boolean value read as false.
            return if (storage.getBooleanParam(
                    "biometric_pin_code",
                    PinCodeStore::class.java.simpleName,
                    true
                ) == null
            ) {
                null
            } else {
                val biometricPinCode = storage.getParam(
                    "biometric_pin_code",
                    false,
                    PinCodeStore::class.java.simpleName,
                    true
                )
                if (biometricPinCode is Boolean) biometricPinCode else false
            }
        }

    @Synchronized
    fun setBiometricPinCode(value: Boolean) {
        storage.setParam("biometric_pin_code", value, PinCodeStore::class.java.simpleName, true)
    }

    /**
     * Removes all three keys, so the PIN reads as empty and the count as 0 afterwards.
     */
    fun clearPinCodeData() {
        storage.remove("pin_code", PinCodeStore::class.java.simpleName, true)
        storage.remove("pin_code_verify_count", PinCodeStore::class.java.simpleName, true)
        storage.remove("biometric_pin_code", PinCodeStore::class.java.simpleName, true)
    }

    private fun createLocalStorage() = LocalStorage(BaseApplication.get())

    /**
     * Lazy creation defers touching BaseApplication until first use, which happens only while no
     * override is set.
     */
    private val defaultStorage: LocalStorage by lazy { createLocalStorage() }

    private var storageOverride: ILocalStorage? = null

    /**
     * Resolved on every access, so a new override takes effect on the next call.
     */
    private val storage: ILocalStorage
        get() = storageOverride ?: defaultStorage

    @VisibleForTesting
    internal fun setStorageForTest(storage: ILocalStorage?) {
        storageOverride = storage
    }
}
