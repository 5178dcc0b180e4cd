/*
 * Server response codes: the success value and business-error codes.
 */
package com.dordarex.whisperschina.network

// 请求成功码
const val OK = 20000

// 错误码
const val HTTP_BUSINESS_ERROR = 422
const val LoginBase = 30100

/**
 * RSA公钥失效，需要重新获取公钥
 */
const val PublicKeyExpired = LoginBase + 18
