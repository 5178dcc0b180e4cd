/*
 * Default popup content, as string resource ids, for when inviting is disabled under user
 * management. Each value can be overridden per instance.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import unnamed.StringResourceIds7

class InviteeUserCountDialogData(
    override val title: Int = StringResourceIds7.lmm_user_management_disable_invite_popup_title,
    override val desc: Int = StringResourceIds7.lmm_user_management_disable_invite_popup_description,
    override val btnName: Int = StringResourceIds7.lmm_user_management_disable_invite_popup_button,
    override val showConnectUs: Boolean = false
) : InviteFailDialogData
