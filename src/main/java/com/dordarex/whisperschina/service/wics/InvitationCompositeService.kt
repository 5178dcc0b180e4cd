/*
 * Implements the invitation service by forwarding each call to the injected
 * InvitationCompositeClient inside the doAction block inherited from BaseNetworkService. Methods
 * that take only an invitation id or a vin first wrap that string in the matching request object.
 * The other methods pass the caller's request to the client unchanged. The class holds no state
 * besides the client.
 */
package com.dordarex.whisperschina.service.wics

import com.dordarex.whisperschina.network.service.BaseNetworkService
import com.dordarex.whisperschina.service.wics.request.InvitationIdRequest
import com.dordarex.whisperschina.service.wics.request.InvitationInviteRequest
import com.dordarex.whisperschina.service.wics.request.InvitationUserListRequest
import com.dordarex.whisperschina.service.wics.request.InvitationWithdrawRequest
import com.dordarex.whisperschina.service.wics.request.QueryInvitationHistoryRequest
import com.dordarex.whisperschina.service.wics.request.UnbindSecondaryRequest

/**
 * Every override has no declared return type, so each one's type is whatever doAction returns for
 * that client call; changing doAction's signature changes this class's public API.
 */
internal class InvitationCompositeService(
    private val iccClient: InvitationCompositeClient
) : BaseNetworkService(), IInvitationCompositeService {
    /**
     * accept, reject and queryInvitationById all build the same InvitationIdRequest shape from a
     * bare id; only the client method differs.
     */
    override suspend fun accept(invitationById: String) = doAction {
        iccClient.accept(InvitationIdRequest(invitationById))
    }

    override suspend fun invite(request: InvitationInviteRequest) = doAction {
        iccClient.invite(request)
    }

    override suspend fun invitePhone(request: InvitationInviteRequest) = doAction {
        iccClient.invitePhone(request)
    }

    override suspend fun queryInvitationById(invitationById: String) = doAction {
        iccClient.queryInvitationById(InvitationIdRequest(invitationById))
    }

    override suspend fun queryInvitationByInvitee() = doAction {
        iccClient.queryInvitationByInvitee()
    }

    override suspend fun queryInvitationHistory(vin: String) = doAction {
        iccClient.queryInvitationHistory(QueryInvitationHistoryRequest(vin))
    }

    override suspend fun queryUserList(request: InvitationUserListRequest) = doAction {
        iccClient.queryUserList(request)
    }

    override suspend fun reject(invitationById: String) = doAction {
        iccClient.reject(InvitationIdRequest(invitationById))
    }

    /**
     * The interface method is unbindSecondary, but it maps to the client's unbindSecondaryVehicle.
     */
    override suspend fun unbindSecondary(request: UnbindSecondaryRequest) = doAction {
        iccClient.unbindSecondaryVehicle(request)
    }

    override suspend fun withDraw(request: InvitationWithdrawRequest) = doAction {
        iccClient.withDraw(request)
    }
}
