/*
 * Request body sent by both the update and the delete preferred-dealer calls.
 */
package com.dordarex.whisperschina.service.preferreddealer.request

data class PreferredDealerUpdateRequest(
    val vin: String,
    val dealerNo: String
)
