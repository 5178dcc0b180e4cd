/*
 * Supplies the icon, title and description resource ids shown for a withdrawn invitation, and each
 * default can be replaced through the constructor.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.DrawableResources
import unnamed.StringResourceIds

data class InvitationWithdrawStatusData(
    override var iconId: Int = DrawableResources.ic_invitation_with_drawn,
    override var title: Int = StringResourceIds.lmm_invitation_withdraw_title,
    override var desc: Int = StringResourceIds.lmm_invitation_withdraw_content
): InvitationStatusData
