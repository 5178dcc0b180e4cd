/*
 * Pairs a phone number with a verification code, neither nullable.
 */
package com.dordarex.whisperschina.network.request

data class VerifySmsCodeRequest(val phoneNo: String, val verificationCode: String)
