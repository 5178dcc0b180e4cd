package com.dordarex.whisperschina.service.wics

import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.service.wics.model.InvitationByInviteeBean
import com.dordarex.whisperschina.service.wics.model.InvitationDataBean
import com.dordarex.whisperschina.service.wics.model.InvitationUserListBean
import com.dordarex.whisperschina.service.wics.model.InviteeHistoryBean
import com.dordarex.whisperschina.service.wics.request.InvitationIdRequest
import com.dordarex.whisperschina.service.wics.request.InvitationInviteRequest
import com.dordarex.whisperschina.service.wics.request.InvitationUserListRequest
import com.dordarex.whisperschina.service.wics.request.InvitationWithdrawRequest
import com.dordarex.whisperschina.service.wics.request.QueryInvitationHistoryRequest
import com.dordarex.whisperschina.service.wics.request.UnbindSecondaryRequest

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Invitation composite service HTTP API.
 */
interface InvitationCompositeClient {

    /**
     * User invitation.
     */
    @POST("whispers-wics/api/v1/app/invitations/invite")
    suspend fun invite(@Body request: InvitationInviteRequest): WhispersResultBean<Boolean>

    /**
     * User invitation by phone.
     */
    @POST("whispers-wics/api/v1/app/invitations/invite/phone")
    suspend fun invitePhone(@Body request: InvitationInviteRequest): WhispersResultBean<Boolean>

    /**
     * Query user list.
     */
    @POST("whispers-wics/api/v1/app/invitations/queryUserList")
    suspend fun queryUserList(@Body request: InvitationUserListRequest): WhispersResultBean<InvitationUserListBean>

    /**
     * Query invitation history.
     */
    @POST("whispers-wics/api/v1/app/invitations/queryInvitationHistory")
    suspend fun queryInvitationHistory(@Body request: QueryInvitationHistoryRequest): WhispersResultBean<List<InviteeHistoryBean>>

    /**
     * Withdraw invitation.
     */
    @POST("whispers-wics/api/v1/app/invitations/withdraw")
    suspend fun withDraw(@Body request: InvitationWithdrawRequest): WhispersResultBean<Any>

    /**
     * Query invitation information (for invited users).
     */
    @POST("whispers-wics/api/v1/app/invitations/queryInvitationByInvitee")
    suspend fun queryInvitationByInvitee(): WhispersResultBean<List<InvitationByInviteeBean>>

    /**
     * Accept invitation.
     */
    @POST("whispers-wics/api/v1/app/invitations/accept")
    suspend fun accept(@Body request: InvitationIdRequest): WhispersResultBean<Any>

    /**
     * Reject invitation.
     */
    @POST("whispers-wics/api/v1/app/invitations/reject")
    suspend fun reject(@Body request: InvitationIdRequest): WhispersResultBean<Any>

    /**
     * Query invitation by ID.
     */
    @POST("whispers-wics/api/v1/app/invitations/queryInvitationById")
    suspend fun queryInvitationById(@Body request: InvitationIdRequest): WhispersResultBean<InvitationDataBean>

    /**
     * Unbind secondary vehicle.
     */
    @POST("whispers-wvcs/api/v1/app/garage/vehicles/unbindSecondaryVehicle")
    suspend fun unbindSecondaryVehicle(@Body request: UnbindSecondaryRequest): WhispersResultBean<Any>
}
