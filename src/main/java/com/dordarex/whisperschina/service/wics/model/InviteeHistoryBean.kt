/*
 * Wraps one invitation history record. Name, photo and mobile are read through its nullable
 * invitee info, and acceptance is read from the raw status string.
 */
package com.dordarex.whisperschina.service.wics.model

data class InviteeHistoryBean(
    val invitationId: String?,
    val inviteeInfo: InviteeInfo?,
    val status: String?,
    val invitationTime: String?,

    ) {

    fun getDisplayName(): String {
        return inviteeInfo?.displayName ?: ""
    }

    fun getInviteeProfileImage(): String? {
        return inviteeInfo?.inviteeProfileImage
    }

    fun getInviteeMobile(): String? {
        return inviteeInfo?.inviteeMobile
    }

    fun isAccepted(): Boolean {
        // This is an exact, case-sensitive match, so a null or any other status counts as not
        // accepted.
        return status == "REDEEMED"
    }

    fun isUnknownUser(): Boolean = inviteeInfo == null
}
