/*
 * Holds preference key strings in one object so every reader and writer of a value uses the same
 * key.
 */
package com.dordarex.whisperschina.localstorage

object EncryptedPreferenceKeys {
    const val LAST_FINGERPRINT_REGION = "key_last_fingerprint_region"
    const val SAFETY_CERT_PHONE_NO = "phone_no_item"
    const val FLOATING_MESSAGE_NOT_OWNER = "floating_message_layer_not_owner"
    const val USER_INFO = "spUserInfo"
    const val USER_PHONE_NO = "phoneNo"
    const val PIN_CODE = "pin_code"
    const val PIN_CODE_VERIFY_COUNT = "pin_code_verify_count"
    const val PIN_BIOMETRIC_CODE = "biometric_pin_code"
    const val LOG_PASSWORD = "log_password"
}
