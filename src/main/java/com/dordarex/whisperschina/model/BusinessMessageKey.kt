/*
 * Groups known business message key strings as compile-time constants in a companion object.
 */
package com.dordarex.whisperschina.model

class BusinessMessageKey {
    companion object {
        const val ACCOUNT_ACTIVATION_PENDING = "account_activation_pending"

        const val LOGIN_PUBLIC_KEY_ERROR = "login_public_key_error"

        const val LOGIN_PASSWORD_POLICY_ERROR = "login_password_policy_error"
    }
}
