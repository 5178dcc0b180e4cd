package com.dordarex.whisperschina.service.wccs.request

/**
 * The plain coordinates that WCCSService.geo2Address turns into JSON and encrypts into a
 * Geo2AddressEncryptedRequest.
 */
data class Geo2AddressRequest(
    val latitude: Double,
    val longitude: Double,
)
