/*
 * Holds an invitee's names, contact fields, role and link status. On each read it derives a
 * formatted name and a UI status chosen from the role and status pair.
 */
package com.dordarex.whisperschina.service.wics.model

import com.dordarex.whisperschina.core.utilities.ext.onlyAlphabet

data class InviteeInfo(
    val inviteeFirstName: String?,
    val inviteeLastName: String?,
    val inviteeProfileImage: String?,
    val inviteeMobile: String?,
    val lmmRole: InviteeRole?, // secondory,aov,others
    val status: InviteeStatus?// invitation_open,activing, deleteing, normal
) {
    /**
     * When both names are present and pass onlyAlphabet, the result is first, a space, then last,
     * so "Ann" and "Lee" give "Ann Lee". Otherwise it is last then first with no space, and any
     * null part becomes empty.
     */
    val displayName: String
        get() = if (inviteeLastName != null && inviteeLastName.onlyAlphabet() &&  inviteeFirstName != null && inviteeFirstName.onlyAlphabet()){
            "${inviteeFirstName ?: ""} ${inviteeLastName ?:""}"
        } else {
            "${inviteeLastName ?: ""}${inviteeFirstName ?: ""}"
        }

    val displayStatus: InviteeDisplayStatus
        get() {
            // A null role or status falls to OTHER, as do SECONDARY with INVITATION_OPEN or
            // ACTIVING and OTHERS with NORMAL or DELETEING.
            return when {
                // 共管用户 + NORMAL => CO_USER
                (lmmRole == InviteeRole.SECONDARY && (status == InviteeStatus.NORMAL)) -> {
                    InviteeDisplayStatus.CO_USER
                }
                (lmmRole == InviteeRole.SECONDARY && (status == InviteeStatus.DELETEING)) -> {
                    InviteeDisplayStatus.CO_USER_DELETING
                }
                // AOV + DELETEING => PENDING_DELETING
                (lmmRole == InviteeRole.AOV && status == InviteeStatus.DELETEING) -> {
                    InviteeDisplayStatus.PENDING_DELETING
                }
                ((lmmRole == InviteeRole.AOV || lmmRole == InviteeRole.OTHERS) && (status == InviteeStatus.ACTIVING)) -> {
                    InviteeDisplayStatus.CO_USER_ACTIVING
                }
                ((lmmRole == InviteeRole.AOV || lmmRole == InviteeRole.OTHERS) && (status == InviteeStatus.INVITATION_OPEN)) -> {
                    InviteeDisplayStatus.PENDING_OPEN
                }
                // AOV + NORMAL => PENDING_AOV
                (lmmRole == InviteeRole.AOV && status == InviteeStatus.NORMAL) -> {
                    InviteeDisplayStatus.PENDING_AOV
                }
                else -> InviteeDisplayStatus.OTHER
            }
        }

}
