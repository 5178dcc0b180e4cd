/*
 * Maps invitation status strings to string resource ids: one table for filter titles, one for each
 * row's status description. The two key sets differ, so a lookup in one can miss a status found in
 * the other.
 */
package com.dordarex.whisperschina.home.garage.jointaccount.history

import kotlin.collections.mapOf
import unnamed.StringResourceIds7

object InvitationHistoryData {

    /**
     * Filter labels; "ALL" has no description entry, and "REDEEMED" maps to the activated label.
     */
    val invitationStatusTitle = mapOf(
        "ALL" to StringResourceIds7.lmm_invitation_history_filter_all,
        "WITHDRAWN" to StringResourceIds7.lmm_invitation_history_filter_withdrawn,
        "EXPIRED" to StringResourceIds7.lmm_invitation_history_filter_expired,
        "REJECTED" to StringResourceIds7.lmm_invitation_history_filter_rejected,
        "REDEEMED" to StringResourceIds7.lmm_invitation_history_filter_activated
    )

    /**
     * Read by the adapter for each row's subtitle; "INVITER_ROLE_REMOVED" has a description but no
     * filter title.
     */
    val invitationStatusDesc = mapOf(
        "WITHDRAWN" to StringResourceIds7.lmm_invitation_history_invitation_withdrawn,
        "EXPIRED" to StringResourceIds7.lmm_invitation_history_invitation_expired,
        "REJECTED" to StringResourceIds7.lmm_invitation_history_invitation_rejected,
        "REDEEMED" to StringResourceIds7.lmm_invitation_history_invitation_accepted,
        "INVITER_ROLE_REMOVED" to StringResourceIds7.lmm_invitation_history_invitation_deleted
    )
}
