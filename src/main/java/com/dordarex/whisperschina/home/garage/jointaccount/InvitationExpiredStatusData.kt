/*
 * Supplies the icon, title and description resource ids shown for an expired invitation, and each
 * default can be replaced through the constructor.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.DrawableResources
import unnamed.StringResourceIds

data class InvitationExpiredStatusData(
    override var iconId: Int = DrawableResources.ic_invitation_expired,
    override var title: Int = StringResourceIds.lmm_invitation_expired_title,
    override var desc: Int = StringResourceIds.lmm_invitation_expired_content
): InvitationStatusData
