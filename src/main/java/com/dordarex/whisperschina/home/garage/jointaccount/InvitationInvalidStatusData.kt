/*
 * Supplies the icon, title and description resource ids shown for an invalid invitation, and each
 * default can be replaced through the constructor.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.DrawableResources
import unnamed.StringResourceIds

data class InvitationInvalidStatusData(
    override var iconId: Int = DrawableResources.ic_invitation_invalid,
    override var title: Int = StringResourceIds.lmm_invitation_invalid_title,
    override var desc: Int = StringResourceIds.lmm_invitation_invalid_content
): InvitationStatusData
