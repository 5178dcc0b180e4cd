/*
 * Supplies the icon, title and description resource ids for the no-invitation status, and each
 * default can be replaced through the constructor.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.DrawableResources
import unnamed.StringResourceIds

data class InvitationUnknownStatusData(
    override var iconId: Int = DrawableResources.ic_invitation_unknown,
    override var title: Int = StringResourceIds.lmm_invitation_no_invitation_title,
    override var desc: Int = StringResourceIds.lmm_invitation_no_invitation_content
): InvitationStatusData
