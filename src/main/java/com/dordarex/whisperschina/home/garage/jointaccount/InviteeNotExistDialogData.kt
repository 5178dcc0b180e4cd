/*
 * Default dialog content, as string resource ids, for an invite that names no existing user.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.StringResourceIds7

class InviteeNotExistDialogData(
    override val title: Int = StringResourceIds7.lmm_send_invitation_failed_sheet_title,
    override val desc: Int = StringResourceIds7.lmm_send_invitation_no_user_sheet_content,
    override val btnName: Int = StringResourceIds7.lmm_send_invitation_no_user_sheet_button,
    override val showConnectUs: Boolean = true
) : InviteFailDialogData
