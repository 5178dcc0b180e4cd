package com.dordarex.whisperschina.service.wics

import com.dordarex.whisperschina.service.wics.model.InvitationByInviteeBean

/**
 * Invitation Store interface.
 * Stores invitations and looks them up by VIN.
 */
interface IInvitationStore {

    /**
     * Find invitation by VIN.
     * @param vin VIN code.
     * @return InvitationByInviteeBean object, return null if not found.
     */
    fun findInvitationByVin(vin: String): InvitationByInviteeBean?

    /**
     * Update invitation storage.
     * @param list Invitation list.
     */
    fun updateInvitationByVin(list: List<InvitationByInviteeBean>)

    /**
     * Clear all invitation storage.
     */
    fun clearAll()
}
