package com.dordarex.whisperschina.service.wics

/**
 * Paths are relative, with no leading slash. All sit under whispers-wics except
 * UNBIND_SECONDARY_VEHICLE, which uses the whispers-wvcs garage prefix. INVITATION_INVITE_PHONE is
 * INVITATION_INVITE plus /phone.
 */
object RequestConfig {
    //query invitation by id
    const val QUERY_INVITATION_BY_ID = "whispers-wics/api/v1/app/invitations/queryInvitationById"

    //query invitation by invitee
    const val INVITATION_QUERY_INVITATION_BY_INVITEE =
        "whispers-wics/api/v1/app/invitations/queryInvitationByInvitee"

    //invite
    const val INVITATION_INVITE = "whispers-wics/api/v1/app/invitations/invite"

    //invite  phone
    const val INVITATION_INVITE_PHONE = "whispers-wics/api/v1/app/invitations/invite/phone"

    //query invitation history
    const val INVITATION_QUERY_INVITATION_HISTORY =
        "whispers-wics/api/v1/app/invitations/queryInvitationHistory"

    //accept invitation
    const val INVITATION_ACCEPT = "whispers-wics/api/v1/app/invitations/accept"

    //reject invitation
    const val INVITATION_REJECT = "whispers-wics/api/v1/app/invitations/reject"

    //unbind secondary vehicle
    const val UNBIND_SECONDARY_VEHICLE = "whispers-wvcs/api/v1/app/garage/vehicles/unbindSecondaryVehicle"

    //query user list
    const val INVITATION_USER_LIST = "whispers-wics/api/v1/app/invitations/queryUserList"

    //withdraw invitation
    const val INVITATION_WITHDRAW = "whispers-wics/api/v1/app/invitations/withdraw"

}
