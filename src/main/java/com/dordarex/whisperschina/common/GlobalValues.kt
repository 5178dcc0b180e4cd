/*
 * Holds the app's shared constants in one place: header names, preference and argument keys,
 * intent action strings, terms identifiers, limits and page size. Each group sits in the companion
 * object of a nested class, so callers write GlobalValues.SharedPreferenceKey.pinCode, or
 * GlobalValues.PLATFORM_NAME for the top group. Almost every entry is a const val, which the
 * compiler copies into each place it is used. The values hold no state, so no call order matters.
 * The only code that runs is isCN and the one-time building of CONNECTED_LIST.
 */
package com.dordarex.whisperschina.common

class GlobalValues {

    companion object {
        /**
         * Returns true on every call and reads no state, so any caller branching on it always
         * takes its true branch.
         */
        fun isCN(): Boolean {
            return true
        }

        //global
        const val PLATFORM_NAME = "whispers_android"

        /**
         * Holds the standard HTTP header name itself, not a language value.
         */
        const val Accept_Language = "Accept-Language"

        const val Cms_Language = "cmsLanguage"

        const val Cms_Host = "cmsHost"
        const val Notification_Setting_Type = "notificationSetting"
        /**
         * Standard HTTP header name for credentials; the token sent with it is not kept here.
         */
        const val Token_Header_Key = "Authorization"
        const val Correlation_Id = "correlationId"

        //network
        const val INTERVAL = 1000L
        const val LIFETIME = 60500L

        //tip and error
        const val REGISTER_FAIL = "login_salesforce_data_error"
        const val REGISTER_HK_FAIL_TO_BE = "login_hk_to_be_registered"
        const val LOGIN_SMS_REQUEST_FREQUEST = "login_sms_request_frequent"

        //sharedPreferenceKey
        const val SP_USER_INFO = "spUserInfo"
        const val SP_USER_PHONE = "spUserPhone"
        const val SP_USER_VECTOR = "spUserVector"
        const val SP_USER_BIOMETRIC = "spUserBiometric"

        //recognition
        const val KEY_FRAGMENT_PHONE_NO = "phone_no"

        //fragment
        const val KEY_PAGE_LEVEL = "pageLevelKey"
        const val KEY_PROFILE = "profileKey"
        const val KEY_DEALER = "key_dealer"
        const val KEY_TO_LOGIN_PAGE = "keyLoginPage"
        const val KEY_PUBLIC_KEY = "public_key"
        const val NO_POLICY_ENTER_KEY = "noPolicyEnter"

        //activity
        const val HOME_ACTIVITY_CLASS_NAME = "com.dordarex.whisperschina.home.HomeActivity"

        //date format
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        //global brief info
        const val HEADER_APP_INFO = "x-user-agent"
        const val BRAND = "rr"
        const val COUNTRY = "CN"

        //countly host
        const val countlyLiveHost = "https://api.countly.example"
        const val countlyDevHost = "https://api.countly-preprod.example"

        const val DEFAULT_PAGE_SIZE = 10

        const val T_C_PERSONAL = "PersonalDataSharecollect"
        const val T_C_LMM_INVITER = "RR_LMM_INVITER"
        const val T_C_LMM_INVITEE = "RR_LMM_INVITEE"
        const val T_C_CONCIERGE = "concierge"
        const val T_C_DEFAULT = "default"

        const val ACTION_THEME_DEFAULT = "theme_default"
        const val ACTION_THEME_DOWNLOAD = "theme_download"
        const val ACTION_THEME_DOWNLOAD_THEME_UUID = "theme_download_theme_uuid"

        /**
         * Intent actions are matched by exact string equality, so case and dots must stay as
         * written.
         */
        const val ACTION_HUAWEI_STATUS_BAR = "com.huawei.intent.action.CLICK_STATUSBAR"

        const val ACTION_LOGOUT = "logout"
    }

    /**
     * Open, so other classes may extend it, but its constants live only in its companion object
     * and are read through the class name.
     */
    open class LogoutToDestination {
        companion object {
            const val KEY_DESTINATION_NAME = "destination_name"
            const val TO_CHECK_ACCOUNT = "check_account"
            const val TO_T_AND_C = "t_c"
            const val TO_FIND_DEALER = "find_dealer"
        }
    }


    /**
     * These strings are storage keys, so changing one leaves values saved under the old key out of
     * reach of code that reads the new key.
     */
    class SharedPreferenceKey {
        companion object {
            const val pinBiometricCode = "biometric_pin_code"
            const val remoteClimateAlertHasShown = "remote_climate_confirmation_popup_has_shown"
            const val oil_remoteClimateAlertHasShown =
                "oil_remote_climate_confirmation_popup_has_shown"
            const val remoteUnLockAlertHasShown = "remote_unlock_confirmation_popup_has_shown"
            const val remoteLockAlertHasShown = "remote_lock_confirmation_popup_has_shown"
            const val LAST_POLICY_VERSION_KEY = "saveLastPolicyVersion"
            const val pinCode = "pin_code"
            const val pinCodeVerifyCount = "pin_code_verify_count"
            const val chargingStationFilter = "charging_station_filters"

            const val scan_guidance_key = "scan_guidance_key"
            const val MAINTENANCE_NOTICE_START_TIME = "maintenance_notice_start_time"
            const val PIN_CODE_SET_DIALOG_HAS_DISPLAYED = "pin_code_set_dialog_has_displayed"

            const val CONTENT_SHARE_TIP_TIMES = "content_share_tip_times"
        }
    }

    class ConnectedTC {
        companion object {
            /**
             * These four keys are separate from the T_C_ constants in the outer companion, and
             * only they make up CONNECTED_LIST below.
             */
            const val T_C_CD_TC = "rr_cd_tc"
            const val T_C_CD_PP = "rr_cd_pp"
            const val T_C_CD_SENSITIVE = "rr_cd_sensitive"
            const val T_C_CD_CROSS_BORDER = "rr_cd_cross_border"

            /**
             * Not const, because a List is not a compile-time constant; it is built once when the
             * companion is first loaded and holds the four keys above, in this order, as a
             * read-only list.
             */
            val CONNECTED_LIST = listOf<String>(
                T_C_CD_TC,
                T_C_CD_PP,
                T_C_CD_SENSITIVE,
                T_C_CD_CROSS_BORDER
            )
        }
    }

    class UserKeys {
        companion object {
            const val chargingStationFilterSelectStatus = "charging_station_filter_select_status"
            const val FLOATING_MESSAGE_NOT_OWNER = "floating_message_layer_not_owner"
            const val NEED_SHOW_CELEBRATION_TIP_IN_DETAIL = "need_show_celebration_tip_in_detail"

        }
    }

    class AppStoreSettings {
        companion object {
            const val HUA_WEI_BRAND = "huawei"
            const val HUA_WEI_APPSTORE_NAME = "com.huawei.appmarket"
            const val GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending"
            const val APPSTORE_SCHEME = "market://details?id="

            private val appstores = arrayOf(
                Pair(HUA_WEI_BRAND, HUA_WEI_APPSTORE_NAME),
            )
        }
    }

    class CelebrationKeys {
        companion object {
            const val USER_LAYER = "user_layer"
            const val NEED_SHOW_CELEBRATION = "need_show_celebration"
            const val NEED_SHOW_CELEBRATION_TIP_IN_CHAT = "need_show_celebration_tip_in_chat"

        }
    }

    class OptionSettings {
        companion object {
            /**
             * Plain Int limits; nothing in this class counts attempts or enforces them.
             */
            const val MAX_PWD_ERROR_FROM_GCDM = 10
            const val MAX_SMS_ERROR_FROM_GCDM = 5
            const val MAX_SMS_SAFE_CERT = 3
            const val MAX_PWD_SAFE_CERT = 3
            const val MAX_CHECK_PHONE_COUNT = 5
        }
    }
}
