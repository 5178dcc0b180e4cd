/*
 * Holds only a verification code, with no phone number.
 */
package com.dordarex.whisperschina.network.request

data class VerifySmsRequest(val verifyCode: String)
