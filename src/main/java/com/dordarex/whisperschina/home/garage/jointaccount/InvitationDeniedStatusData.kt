/*
 * Gives the icon, title and description resource ids for the denied invitation status, each of
 * which can be replaced.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.DrawableResources3
import unnamed.StringResourceIds7

data class InvitationDeniedStatusData(
    override var iconId: Int = DrawableResources3.ic_invitation_denied,
    override var title: Int = StringResourceIds7.lmm_invitation_reject_title,
    override var desc: Int = StringResourceIds7.lmm_invitation_reject_content
) : InvitationStatusData
