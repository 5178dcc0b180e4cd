/*
 * Holds error screen data for the user management page with role-exception title and description,
 * content shown and button hidden by default.
 */
package com.dordarex.whisperschina.home.garage.jointaccount.history

import unnamed.StringResourceIds

data class UnmappedInvitationUserManageErrorData(
    override var title: Int = StringResourceIds.lmm_user_management_page_error_role_exception_title,
    override var content: Int = StringResourceIds.lmm_user_management_page_error_role_exception_description,
    override var contentVisible: Boolean = true,
    override var buttonVisible: Boolean = false
) :
    InvitationErrorData
