package com.dordarex.whisperschina.network.basic

import unnamed.JsonKey

/**
 * encryptedData is written under the JSON key encryptedData and may be null.
 */
data class SensitiveRequestBody(
    @JsonKey("encryptedData")
    val encryptedData: String?
)
