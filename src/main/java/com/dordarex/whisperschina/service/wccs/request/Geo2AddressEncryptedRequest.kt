package com.dordarex.whisperschina.service.wccs.request

import unnamed.mga

/**
 * encryptedData may be null; neither its presence nor its format is checked.
 */
data class Geo2AddressEncryptedRequest(
    @mga("encryptedData")
    val encryptedData: String?,
)
