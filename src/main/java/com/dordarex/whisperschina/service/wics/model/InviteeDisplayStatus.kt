/*
 * Enumerates seven fixed invitee display states for code to branch on.
 */
package com.dordarex.whisperschina.service.wics.model

enum class InviteeDisplayStatus{
    CO_USER,
    CO_USER_DELETING,
    CO_USER_ACTIVING,
    PENDING_DELETING,
    PENDING_OPEN,
    PENDING_AOV,
    OTHER
}
