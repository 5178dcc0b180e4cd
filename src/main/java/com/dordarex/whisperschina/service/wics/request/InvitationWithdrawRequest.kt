/*
 * Holds one invitation id, as a type distinct from InvitationIdRequest.
 */
package com.dordarex.whisperschina.service.wics.request

data class InvitationWithdrawRequest(
        val invitationId: String
)
