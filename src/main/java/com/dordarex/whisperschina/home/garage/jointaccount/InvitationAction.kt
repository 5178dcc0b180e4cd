/*
 * Lists the results of the joint-account invitation flow that are passed to the UI as UiAction
 * values. Accept and success results carry the vehicle's vin, and most failures carry a message
 * string.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.service.wics.model.InvitationDataBean

sealed class InvitationAction : UiAction {
    data class InvitationAccept(val vin: String?) : InvitationAction()
    data class InvitationRedeemed(val bean: InvitationDataBean) : InvitationAction()

    data class InvitationFail(val msg: String) : InvitationAction()
    data class AcceptOrRejectFail(val msg: String) : InvitationAction()
    data class LatestDocumentsAcceptFail(val msg: String) : InvitationAction()
    /**
     * Unlike the other failures, this one carries no message.
     */
    object LatestDocumentsFail : InvitationAction()
    data class AcceptSuccess(val vin: String?) : InvitationAction()
    object RejectSuccess : InvitationAction()
}
