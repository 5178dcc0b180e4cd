/*
 * Invitee role that, together with InviteeStatus, selects InviteeInfo.displayStatus.
 */
package com.dordarex.whisperschina.service.wics.model

enum class InviteeRole {
    SECONDARY,
    AOV,
    OTHERS
}
