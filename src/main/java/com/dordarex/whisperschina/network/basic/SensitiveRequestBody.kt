package com.dordarex.whisperschina.network.basic

import com.google.gson.annotations.SerializedName

/**
 * data is written under the JSON key encryptedData and may be null.
 */
data class SensitiveRequestBody(
    @SerializedName("encryptedData")
    val data: String?
)
