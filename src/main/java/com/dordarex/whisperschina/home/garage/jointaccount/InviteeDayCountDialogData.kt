/*
 * Dialog content for an exceeded invite limit, giving its title, body and button strings, with the
 * contact-us option hidden by default.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.StringResourceIds

class InviteeDayCountDialogData(
    override val title: Int = StringResourceIds.lmm_invite_exceed_limit_sheet_title,
    override val desc: Int = StringResourceIds.lmm_invite_exceed_limit_sheet_content,
    override val btnName: Int = StringResourceIds.lmm_invite_exceed_limit_sheet_button,
    override val showConnectUs: Boolean = false
) : InviteFailDialogData
