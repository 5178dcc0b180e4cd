/*
 * Default dialog content, as string resource ids, for a general invite failure that fits no more
 * specific case.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.StringResourceIds7

class InviteeFailDialogData(
    override val title: Int = StringResourceIds7.lmm_send_invitation_general_failed_title,
    override val desc: Int = StringResourceIds7.lmm_send_invitation_general_failed_content,
    override val btnName: Int = StringResourceIds7.lmm_send_invitation_general_failed_button,
    override val showConnectUs: Boolean = true
) : InviteFailDialogData
