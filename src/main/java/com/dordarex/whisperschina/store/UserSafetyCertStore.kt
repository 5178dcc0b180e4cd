/*
 * Persists sign-in safety data: the last entered phone number and several counters for login
 * failures and input attempts. The phone number goes through an ILocalStorage picked on each
 * access (a test override if set, otherwise a lazily built LocalStorage). Every counter goes
 * through SharedPreferenceUtil with the application from BaseApplication. All members sit in the
 * companion, so callers use them without an instance. Each counter has a getter that falls back to
 * 0; most also have a saver, and four have an add method that reads the value and then writes it
 * plus one.
 */
package com.dordarex.whisperschina.store

import android.content.Context

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.utils.LocalStorage

open class UserSafetyCertStore {
    companion object {

        /**
         * Test-only replacement for the phone-number storage; while it is null, the lazy default
         * is used, and the counters never go through it.
         */
        private var secureStorageOverride: ILocalStorage? = null

        private fun createDefaultSecureStorage(): ILocalStorage {
            return LocalStorage(BaseApplication.get())
        }

        /**
         * Built only on the first access that finds no override, so BaseApplication.get() is not
         * reached while a test override is in place.
         */
        private val defaultSecureStorage: ILocalStorage by lazy { createDefaultSecureStorage() }

        /**
         * Re-evaluated on every access, so setting or clearing the override takes effect from the
         * next call on.
         */
        private val secureStorage: ILocalStorage
            get() = secureStorageOverride ?: defaultSecureStorage

        /**
         * Passing null makes later calls use the default storage again.
         */
        internal fun setSecureStorageForTest(storage: ILocalStorage?) {
            secureStorageOverride = storage
        }

        fun clearLastPhoneNo(context: Context) {
            // The group name is this::class.simpleName, which inside the companion is the
            // companion's class name; the literal is used only when that name is null. Clear, get
            // and save must keep the same key and group, or they stop seeing each other's value.
            secureStorage.remove(
                "phone_no_item",
                this::class.simpleName ?: "UserSafetyCertStore",
                true
            )
        }

        fun getLastPhoneNo(): String {
            val value = secureStorage.getParam(
                "phone_no_item",
                "",
                this::class.simpleName ?: "UserSafetyCertStore",
                true
            )
            // A missing value or one of another type comes back as the empty string.
            return value as? String ?: ""
        }

        fun saveLastPhoneNo(phone: String) {
            secureStorage.setParam(
                "phone_no_item",
                phone,
                this::class.simpleName ?: "UserSafetyCertStore",
                true
            )
        }

        fun getSMSLoginFailCount(): Int {
            // The counters share one preference group, named from the companion's class like the
            // phone methods; only the key constant tells the counters apart.
            val value = SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                checkSMSLoginFailCount,
                0,
                this::class.simpleName
            )
            // A missing or non-Int value reads as 0, so every counter starts at 0 before its first
            // save.
            return value as? Int ?: 0
        }

        fun saveSMSLoginFailCount(time: Int) {
            SharedPreferenceUtil.setParam(
                BaseApplication.get(),
                checkSMSLoginFailCount,
                time,
                this::class.simpleName
            )
        }

        fun getPWDLoginFailCount(): Int {
            val failureCountValue = SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                checkPWDLoginFailCount,
                0,
                this::class.simpleName
            )
            return failureCountValue as? Int ?: 0
        }

        fun savePWDLoginFailCount(time: Int) {
            SharedPreferenceUtil.setParam(
                BaseApplication.get(),
                checkPWDLoginFailCount,
                time,
                this::class.simpleName
            )
        }

        fun getPwdInputCount(): Int {
            val value = SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                checkPwdInputCount,
                0,
                this::class.simpleName
            )
            return value as? Int ?: 0
        }

        fun savePwdInputCount(time: Int) {
            SharedPreferenceUtil.setParam(
                BaseApplication.get(),
                checkPwdInputCount,
                time,
                this::class.simpleName
            )
        }

        fun addPwdInputCount() {
            val currentCount = getPwdInputCount()
            // Read-then-write; for example, a stored 2 becomes 3. There is no upper bound, so at
            // Int.MAX_VALUE the sum wraps to Int.MIN_VALUE.
            savePwdInputCount(currentCount + 1)
        }

        fun getSmsInputCount(): Int {
            val value = SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                checkSmsInputCount,
                0,
                this::class.simpleName
            )
            return value as? Int ?: 0
        }

        fun saveSmsInputCount(time: Int) {
            SharedPreferenceUtil.setParam(
                BaseApplication.get(),
                checkSmsInputCount,
                time,
                this::class.simpleName
            )
        }

        fun addSmsInputCount() {
            val currentCount = getSmsInputCount()
            saveSmsInputCount(currentCount + 1)
        }

        fun getInputAccountCount(): Int {
            val value = SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                checkInputAccountFailCount,
                0,
                this::class.simpleName
            )
            return value as? Int ?: 0
        }

        fun saveInputAccountCount(times: Int) {
            SharedPreferenceUtil.setParam(
                BaseApplication.get(),
                checkInputAccountFailCount,
                times,
                this::class.simpleName
            )
        }

        fun addInputAccountCount() {
            val currentCount = getInputAccountCount()
            saveInputAccountCount(currentCount + 1)
        }

        /**
         * This getter shares the 0 fallback of the other counters; only its key differs.
         */
        fun getCheckPhoneCount(): Int {
            val value = SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                checkPhoneCount,
                0,
                this::class.simpleName
            )
            return value as? Int ?: 0
        }

        fun getChangeAccountCount(): Int {
            val value = SharedPreferenceUtil.getParam(
                BaseApplication.get(),
                checkChangeAccountFailCount,
                0,
                this::class.simpleName
            )
            return value as? Int ?: 0
        }

        fun saveChangeAccountCount(time: Int) {
            SharedPreferenceUtil.setParam(
                BaseApplication.get(),
                checkChangeAccountFailCount,
                time,
                this::class.simpleName
            )
        }

        fun addChangeAccountCount() {
            val currentCount = getChangeAccountCount()
            saveChangeAccountCount(currentCount + 1)
        }

        /**
         * The stored keys are these literal strings, not the constant names. Changing a string
         * leaves earlier saved counts under the old key, and the getter then returns 0.
         */
        private const val checkSMSLoginFailCount = "check_sms_login_fail_count"
        private const val checkPWDLoginFailCount = "check_psd_login_fail_count"
        private const val checkPwdInputCount = "check_pwd_input_count"
        private const val checkSmsInputCount = "check_sms_input_count"
        private const val checkInputAccountFailCount = "check_input_account_fail_count"
        private const val checkChangeAccountFailCount = "check_change_account_fail_count"
        private const val checkPhoneCount = "check_phone_count"

    }
}
