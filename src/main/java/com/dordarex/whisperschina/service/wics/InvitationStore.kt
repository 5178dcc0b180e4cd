/*
 * Keeps an in-memory list of invitee invitations, replaced as a whole on each update and searched
 * by vin.
 */
package com.dordarex.whisperschina.service.wics

import com.dordarex.whisperschina.service.wics.model.InvitationByInviteeBean

internal class InvitationStore : IInvitationStore {
    private val invitationByInviteeList = mutableListOf<InvitationByInviteeBean>()

    override fun clearAll() {
        invitationByInviteeList.clear()
    }

    override fun findInvitationByVin(vin: String): InvitationByInviteeBean? {
        // An empty vin returns null without searching; otherwise the first matching entry is
        // returned.
        if (vin.isNullOrEmpty()) return null
        return invitationByInviteeList.find { it.vin == vin }
    }

    override fun updateInvitationByVin(list: List<InvitationByInviteeBean>) {
        invitationByInviteeList.clear()
        invitationByInviteeList.addAll(list)
    }
}
