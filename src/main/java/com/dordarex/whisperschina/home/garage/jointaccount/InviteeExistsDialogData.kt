/*
 * Default dialog content, as string resource ids, for an invite that fails because the invitee
 * already exists.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.StringResourceIds7

class InviteeExistsDialogData(
    override val title: Int = StringResourceIds7.lmm_user_already_existed_sheet_title,
    override val desc: Int = StringResourceIds7.lmm_user_already_existed_sheet_content,
    override val btnName: Int = StringResourceIds7.lmm_user_already_existed_sheet_button,
    override val showConnectUs: Boolean = false
) : InviteFailDialogData
