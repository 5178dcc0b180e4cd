/*
 * Default dialog content, as string resource ids, for the invite-main-user failure case.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.StringResourceIds7

class InviteeMainSelfDialogData(
    override val title: Int = StringResourceIds7.lmm_send_invitation_failed_sheet_title,
    override val desc: Int = StringResourceIds7.lmm_invite_main_user_sheet_content,
    override val btnName: Int = StringResourceIds7.lmm_invite_main_user_sheet_button,
    override val showConnectUs: Boolean = false
) : InviteFailDialogData
