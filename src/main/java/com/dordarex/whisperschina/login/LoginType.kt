package com.dordarex.whisperschina.login

/**
 * How the user logged in; FaceID and TouchID are biometric.
 */
enum class LoginType {
    SMS, /*短信登录*/
    PWD, /*密码登录*/
    FaceID, // 面容密码
    TouchID,// 指纹
    Token //免密登录使用，token登录
}
