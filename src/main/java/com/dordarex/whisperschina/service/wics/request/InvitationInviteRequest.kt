/*
 * Bundles an invitee's mobile number with a vin and model code.
 */
package com.dordarex.whisperschina.service.wics.request

data class InvitationInviteRequest(
        val inviteeMobile: String,
        val vin: String,
        val modelCode: String
)
