/*
 * Stores the fingerprint login data: phone, vector, secret key and region. It also holds three
 * flags in a separate fingerprint file: invalidated, opted in and should-ask. The phone, vector
 * and key go through SharedPreferenceUtil in a file named after this object. The region goes
 * through secure storage, which tests can replace. Nullable Kotlin properties wrap the getters and
 * setters for Java callers, and the setters map null to false. The internal helpers compare the
 * stored biometric phone with the last login phone, to decide whether to clear the data or to fill
 * a missing phone.
 */
package com.dordarex.whisperschina.store

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.Region
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.utils.LocalStorage

object UserPrivacyStore {

    const val BIOMETRIC_KEY = "biometric_key"

    private const val SET_INVALID_FINGER = "setInvalidFinger" // 指纹失效，需要重置问询逻辑
    private const val FINGER_PRINT_FILE_NAME = "finger_print_file" // 指纹设置保存文件名
    private const val FINGER_PRINT = "finger_print" // 指纹复选框选中
    private const val ASK_BIOMETRIC_DIALOG = "dialog_ask_biometric" // 是否要弹出用户自主选择用不用指纹的弹窗, true 弹出, false不弹

    /**
     * Created on first use, so BaseApplication must already be available when secure storage is
     * first read.
     */
    private val defaultSecureStorage by lazy { LocalStorage(BaseApplication.get()) }
    /**
     * When set, it replaces the default storage for every region read and write in this object.
     */
    private var secureStorageOverride: ILocalStorage? = null

    private val secureStorage: ILocalStorage
        get() = secureStorageOverride ?: defaultSecureStorage

    internal fun setSecureStorageForTest(storage: ILocalStorage) {
        secureStorageOverride = storage
    }

    val biometricPhone: String @JvmName("biometricPhoneValue") get() = getBiometricPhone()

    val biometricRegion: Region @JvmName("biometricRegionValue") get() = getBiometricRegion()

    val biometricVector: String @JvmName("biometricVectorValue") get() = getBiometricVector()

    val biometricSecretKey: String @JvmName("biometricSecretKeyValue") get() = getBiometricSecretKey()

    /**
     * Writing null stores false, because the setter passes value == true. The same holds for the
     * two properties below.
     */
    var invalidFinger: Boolean?
        @JvmName("invalidFingerValue") get() = getInvalidFinger()
        @JvmName("invalidFingerValue") set(value) = setInvalidFinger(value == true)

    var finerPrintSetting: Boolean?
        @JvmName("finerPrintSettingValue") get() = getFinerPrintSetting()
        @JvmName("finerPrintSettingValue") set(value) = setFinerPrintSetting(value == true)

    var askFinger: Boolean?
        @JvmName("askFingerValue") get() = getAskFinger()
        @JvmName("askFingerValue") set(value) = setAskFinger(value == true)

    @Synchronized
    fun saveBiometricPhone(phone: String) {
        SharedPreferenceUtil.setParam(
            BaseApplication.get(),
            "spUserPhone", phone,
            UserPrivacyStore::class.java.simpleName
        )
        secureStorage.setParam(
            "key_last_fingerprint_region",
            RegionManager.get().region.areaCode,
            UserPrivacyStore::class.java.simpleName,
            true,
        )
    }

    fun getBiometricPhone(): String {
        return "${
            SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                "spUserPhone", "",
                UserPrivacyStore::class.java.simpleName
            )
        }"
    }

    fun getBiometricRegion(): Region {
        // The current region's code is the default, so with nothing saved the result is simply the
        // current region.
        val defaultCode = RegionManager.get().region.areaCode
        val value = secureStorage.getParam(
            "key_last_fingerprint_region",
            defaultCode,
            UserPrivacyStore::class.java.simpleName,
            true
        )
        val code = "$value"
        return RegionManager.get().getRegion(code)
    }

    @Synchronized
    fun saveBiometricVector(vector: String) {
        SharedPreferenceUtil.setParam(
            BaseApplication.get(),
            "spUserVector",
            vector,
            UserPrivacyStore::class.java.simpleName
        )
    }

    fun getBiometricVector(): String {
        return "${
            SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                "spUserVector",
                "",
                UserPrivacyStore::class.java.simpleName
            )
        }"
    }

    @Synchronized
    fun saveBiometricSecretKey(secretKey: String) {
        SharedPreferenceUtil.setParam(
            BaseApplication.get(),
            "spUserBiometric",
            secretKey,
            UserPrivacyStore::class.java.simpleName
        )
    }

    @Synchronized
    fun getBiometricSecretKey(): String {
        return "${
            SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                "spUserBiometric",
                "",
                UserPrivacyStore::class.java.simpleName
            )
        }"
    }

    fun setInvalidFinger(enable: Boolean) {
        SharedPreferenceUtil.setParam(
            BaseApplication.get(),
            SET_INVALID_FINGER,
            enable,
            FINGER_PRINT_FILE_NAME
        )
    }

    fun getInvalidFinger(): Boolean? {
        val storedValue = SharedPreferenceUtil.getParam(
            BaseApplication.get(),
            SET_INVALID_FINGER,
            false,
            FINGER_PRINT_FILE_NAME
        )
        // Null is returned whenever the stored value is not a Boolean. Callers such as savePhoneNo
        // compare with true, so null counts as not invalidated.
        return if (storedValue is Boolean) {
            storedValue
        } else {
            null
        }
    }

    fun getFinerPrintSetting(): Boolean? {
        return SharedPreferenceUtil.getBooleanParam(
            BaseApplication.get(),
            FINGER_PRINT,
            FINGER_PRINT_FILE_NAME
        )
    }

    fun setFinerPrintSetting(enable: Boolean) {
        SharedPreferenceUtil.setParam(
            BaseApplication.get(),
            FINGER_PRINT,
            enable,
            FINGER_PRINT_FILE_NAME
        )
    }

    fun setAskFinger(enable: Boolean) {
        SharedPreferenceUtil.setParam(
            BaseApplication.get(),
            ASK_BIOMETRIC_DIALOG,
            enable,
            FINGER_PRINT_FILE_NAME
        )
    }

    fun clearBiometricData() {
        // Empties the whole preference file named after this object, which holds the phone, vector
        // and secret key entries. The fingerprint flags live in FINGER_PRINT_FILE_NAME and are
        // left alone.
        SharedPreferenceUtil.clear(
            BaseApplication.get(),
            UserPrivacyStore::class.java.simpleName
        )
    }

    fun clearBiometricSettingData() {
        SharedPreferenceUtil.remove(
            BaseApplication.get(),
            FINGER_PRINT,
            FINGER_PRINT_FILE_NAME
        )
    }

    fun clearFirstAuthData() {
        SharedPreferenceUtil.remove(
            BaseApplication.get(),
            ASK_BIOMETRIC_DIALOG,
            FINGER_PRINT_FILE_NAME
        )
    }

    internal fun shouldClearBiometricDataForUser(lastPhoneNo: String): Boolean {
        val biometricPhone = getBiometricPhone()
        // Returns true only when both numbers are known and they differ. For example, last "A"
        // with biometric "B" gives true, while a blank biometric phone gives false.
        if (lastPhoneNo.isBlank()) return false
        if (biometricPhone.isBlank()) return false
        return biometricPhone != lastPhoneNo
    }

    internal fun fillMissingBiometricPhone(lastPhoneNo: String) {
        // Fills the phone only when a login phone is known, no biometric phone is saved, and a
        // vector exists. Saving it also records the current region through saveBiometricPhone.
        if (lastPhoneNo.isBlank() || getBiometricPhone().isNotBlank()) return
        if (getBiometricVector().isBlank()) return
        saveBiometricPhone(lastPhoneNo)
    }

    fun getAskFinger(): Boolean? {
        val askFinger = SharedPreferenceUtil.getParam(
            BaseApplication.get(),
            ASK_BIOMETRIC_DIALOG,
            false,
            FINGER_PRINT_FILE_NAME
        )
        return if (askFinger is Boolean) {
            askFinger
        } else {
            null
        }
    }
}
