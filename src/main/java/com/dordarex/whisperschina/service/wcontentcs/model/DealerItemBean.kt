/*
 * Groups a dealer's number, name and phone as nullable strings, each required at construction.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class DealerItemBean(
    val dealershipNumber: String?,
    val dealerName: String?,
    val dealerPhone: String?
)
