/*
 * Wraps a possibly null list of InvitationItemModel entries as one result.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class InvitationListModel(
    val invitationList: List<InvitationItemModel>?
)
