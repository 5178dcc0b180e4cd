/*
 * Address record with nullable location parts, where only street and type can be reassigned after
 * construction.
 */
package com.dordarex.whisperschina.service.wccs.model

data class Geo2AddressBean (
    val title: String?,
    val country: String?,
    val region: String?,
    val city: String?,
    val district: String?,
    var street: String?,
    val address: String?,
    var type: Geo2AddressType?
)
