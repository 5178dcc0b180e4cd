/*
 * Request body pairing a keyword with a verification code, both non-null strings.
 */
package com.dordarex.whisperschina.network.request

data class GraphicCodeRequest(val keyword: String, val verificationCode: String) {
}
