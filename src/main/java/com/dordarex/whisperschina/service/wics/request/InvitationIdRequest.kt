/*
 * Immutable holder for a single invitation id, compared by value.
 */
package com.dordarex.whisperschina.service.wics.request

data class InvitationIdRequest(
        val invitationId: String
)
