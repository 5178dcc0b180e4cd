package com.dordarex.whisperschina.network.basic

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * encryptedData is written under the JSON key encryptedData and may be null.
 */
data class SensitiveRequestBody(
    @JsonKey("encryptedData")
    val encryptedData: String?
)
