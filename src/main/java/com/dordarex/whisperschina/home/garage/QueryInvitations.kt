/*
 * Queries invitations by invitee through icsService and returns the Resource-wrapped list with no
 * further handling.
 */
package com.dordarex.whisperschina.home.garage

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wics.model.InvitationByInviteeBean

suspend fun GarageViewModel.queryInvitations(): Resource<List<InvitationByInviteeBean>> {
    return icsService.queryInvitationByInvitee()
}
