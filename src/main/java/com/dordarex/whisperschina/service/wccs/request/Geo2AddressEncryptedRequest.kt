/*
 * Holds one nullable string that Gson writes under the JSON key encryptedData.
 */
package com.dordarex.whisperschina.service.wccs.request

import com.google.gson.annotations.SerializedName

data class Geo2AddressEncryptedRequest(
    @SerializedName("encryptedData")
    val encryptedData: String?,
)
