/*
 * Pairs an invitation id and expiry with nullable invitee info; missing info gives an empty name
 * and null photo and mobile.
 */
package com.dordarex.whisperschina.service.wics.model

data class InviteeListBean(
    val invitationId: String?,
    val expiresTime: String?,
    val inviteeInfo: InviteeInfo?,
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
}
