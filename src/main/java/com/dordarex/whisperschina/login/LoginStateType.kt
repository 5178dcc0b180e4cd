/*
 * Picks login by verification code or by password.
 */
package com.dordarex.whisperschina.login

enum class LoginStateType {

    /**验证码登录*/
    Code,

    /**密码登录*/
    Password
}
