/*
 * Holds the signed-in user in memory and in encrypted secure storage, along with the last phone
 * number and a per-user floating-message flag. getUserInfo loads the User from storage once and
 * then serves it from the field. setUserInfo and refreshToken replace the field and can persist
 * it, while clearData wipes the user, the profile and the login type. savePhoneNo treats a new
 * phone number as a user switch: it clears PIN data, search history and the storage cache, and it
 * updates the fingerprint-ask flag in UserPrivacyStore.
 */
package com.dordarex.whisperschina.store

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.login.LoginType
import com.dordarex.whisperschina.model.bean.User
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.utils.LocalStorage
import com.dordarex.whisperschina.utils.PinCodeUtil
import org.koin.core.context.GlobalContext
import timber.log.Timber

open class UserInfoStore(private val secureStorage: ILocalStorage) {

    companion object {
        private var fallbackInstance: UserInfoStore? = null

        @Synchronized
        fun get(): UserInfoStore {
            // Prefers the Koin-provided instance. If that lookup throws, one fallback backed by
            // LocalStorage() is created and reused. The fallback keeps its own user field,
            // separate from any Koin instance.
            return runCatching { GlobalContext.get().get<UserInfoStore>() }
                .getOrElse { fallbackInstance ?: UserInfoStore(LocalStorage()).also { fallbackInstance = it } }
        }

        /**
         * Lives in the companion, so every instance shares it. clearData resets it to Token.
         */
        var loginType: LoginType = LoginType.Token
    }

    /**
     * Null means "not loaded yet or cleared". getUserInfo retries the storage read on each call
     * while it stays null.
     */
    private var user: User? = null

    private fun getUserInfoFromLocal(): User? {
        val user = secureStorage.getObject(
            User::class.java,
            "spUserInfo",
            encrypt = true,
        )
        Timber.i(
            "UserInfoStore.getUserInfoFromLocal result=%s hasToken=%s hasRefreshToken=%s tokenType=%s gcid=%s",
            user != null,
            !user?.access_token.isNullOrBlank(),
            !user?.refresh_token.isNullOrBlank(),
            user?.token_type,
            user?.gcid,
        )
        return user
    }

    private fun saveUserInfo(user: User) {
        secureStorage.setObject(
            user,
            "spUserInfo",
            encrypt = true,
        )
    }

    fun savePhoneNo(phoneNo: String) {
        // The comparison must run before the new number is saved at the end; otherwise a changed
        // phone would never be detected.
        val isPhoneChanged = getLastPhoneNo() != phoneNo
        val isInvalidFingerprint = UserPrivacyStore.getInvalidFinger() == true
        UserPrivacyStore.setAskFinger(isPhoneChanged || isInvalidFingerprint)
        if (isPhoneChanged) {
            PinCodeUtil.clearPinCodeData()
            SharedPreferenceUtil.remove(
                BaseApplication.get(),
                "content_search_history"
            )
            secureStorage.clearCacheOnUserSwitch()
        }
        secureStorage.setParam("phoneNo", phoneNo, javaClass.simpleName, true)
    }

    @Synchronized
    fun refreshToken(refreshUser: User) {
        // Only acts on a user already in memory, not one still in storage. The new tokens replace
        // the old ones, all other fields are kept, and the result is persisted.
        val newUser = user?.copy(
            access_token = refreshUser.access_token,
            refresh_token = refreshUser.refresh_token,
            token_type = refreshUser.token_type
        )
        newUser?.let {
            setUserInfo(it, true)
        }
    }

    val lastPhoneNo: String
        @JvmName("lastPhoneNo") get() = getLastPhoneNo()

    val userInfo: User?
        @JvmName("userInfo") get() = getUserInfo()

    fun getLastPhoneNo(): String {
        return "${
            secureStorage.getParam(
                "phoneNo",
                "",
                javaClass.simpleName,
                true,
            )
        }"
    }

    @Synchronized
    fun setUserInfo(user: User, saveLocal: Boolean) {
        this.user = user
        if (saveLocal) {
            saveUserInfo(user)
        }
    }

    fun getUserInfo(): User? {
        // If storage has no user, the field stays null, so a later call reads storage again.
        if (user == null) {
            user = getUserInfoFromLocal()
            Timber.i(
                "UserInfoStore.getUserInfo loadedFromLocal=%s hasToken=%s gcid=%s loginType=%s",
                user != null,
                !user?.access_token.isNullOrBlank(),
                user?.gcid,
                loginType,
            )
        }
        return user
    }

    /**
     * Per-user preference file name. With no gcid it becomes "whispers_preference_data_".
     */
    val user_sp_file: String
        get() = "whispers_preference_data_${gcId ?: ""}"

    fun clearData() {
        user = null
        profile = null
        loginType = LoginType.Token
        // The saved phone number is not removed here, so savePhoneNo can still compare against it
        // after a logout.
        secureStorage.remove("spUserInfo", encrypt = true)
    }

    val gcId: String?
        get() = getUserInfo()?.gcid

    /**
     * 当前登录态的 gcid，用于 Countly SDK deviceId。
     */
    fun countlyDeviceId(): String? = getUserInfo()?.gcid

    fun disableFloatingMessage() {
        secureStorage.setParam(
            "floating_message_layer_not_owner",
            false,
            user_sp_file,
            true,
            gcId,
        )
    }

    fun isFloatingMessageEnabled(): Boolean {
        // Defaults to true and treats any stored value other than false as enabled, so it turns
        // false only after disableFloatingMessage.
        return secureStorage.getParam(
            "floating_message_layer_not_owner",
            true,
            user_sp_file,
            true,
            gcId,
        ) != false
    }

    var profile: Profile? = null

}
