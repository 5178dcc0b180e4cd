/*
 * Pairs a vin with a model code in one immutable value.
 */
package com.dordarex.whisperschina.service.wics.request

data class InvitationUserListRequest(
        val vin: String,
        val modelCode: String
)
