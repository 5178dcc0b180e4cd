package com.dordarex.whisperschina.service.wics

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.service.wics.model.InvitationByInviteeBean
import com.dordarex.whisperschina.service.wics.model.InvitationDataBean
import com.dordarex.whisperschina.service.wics.model.InvitationUserListBean
import com.dordarex.whisperschina.service.wics.model.InviteeHistoryBean
import com.dordarex.whisperschina.service.wics.request.InvitationInviteRequest
import com.dordarex.whisperschina.service.wics.request.InvitationUserListRequest
import com.dordarex.whisperschina.service.wics.request.InvitationWithdrawRequest
import com.dordarex.whisperschina.service.wics.request.UnbindSecondaryRequest

/**
 * Invitation composite service interface.
 */
interface IInvitationCompositeService {

    /**
     * User invitation.
     */
    suspend fun invite(request: InvitationInviteRequest): Resource<Boolean>

    /**
     * User invitation by phone.
     */
    suspend fun invitePhone(request: InvitationInviteRequest): Resource<Boolean>

    /**
     * Query user list.
     */
    suspend fun queryUserList(request: InvitationUserListRequest): Resource<InvitationUserListBean>

    /**
     * Query invitation history.
     */
    suspend fun queryInvitationHistory(vin: String): Resource<List<InviteeHistoryBean>>

    /**
     * Withdraw invitation.
     */
    suspend fun withDraw(request: InvitationWithdrawRequest): Resource<Any>

    /**
     * Query invitation information (for invited users).
     */
    suspend fun queryInvitationByInvitee(): Resource<List<InvitationByInviteeBean>>

    /**
     * Accept invitation.
     */
    suspend fun accept(invitationById: String): Resource<Any>

    /**
     * Reject invitation.
     */
    suspend fun reject(invitationById: String): Resource<Any>

    /**
     * Query invitation by ID.
     */
    suspend fun queryInvitationById(invitationById: String): Resource<InvitationDataBean>

    /**
     * Unbind secondary vehicle.
     */
    suspend fun unbindSecondary(request: UnbindSecondaryRequest): Resource<Any>
}
