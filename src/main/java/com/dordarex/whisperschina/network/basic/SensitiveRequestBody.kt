package com.dordarex.whisperschina.network.basic

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * data is written under the JSON key encryptedData and may be null.
 */
data class SensitiveRequestBody(
    @JsonKey("encryptedData")
    val data: String?
)
