/*
 * Pairs a vin with an invitee mobile number in one value.
 */
package com.dordarex.whisperschina.service.wics.request

data class UnbindSecondaryRequest(
        val vin: String,
        val inviteeMobile: String
)
