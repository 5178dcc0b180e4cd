/*
 * Flags marking a request or response as sensitive or RSA-encrypted, plus an optional response
 * data type.
 */
package com.dordarex.whisperschina.network.basic

import java.lang.reflect.Type

data class SensitiveConfigItem(
    val isRequestSensitive: Boolean = false,
    val isResponseSensitive: Boolean = false,
    val isRsaEncrypt: Boolean = false,
    val responseDataType: Type? = null
)
