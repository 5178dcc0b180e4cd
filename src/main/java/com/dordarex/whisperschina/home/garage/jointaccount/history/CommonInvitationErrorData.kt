/*
 * Default invitation error state: unknown-error title, no content text, content hidden and button
 * shown; every field stays mutable.
 */
package com.dordarex.whisperschina.home.garage.jointaccount.history

import unnamed.StringResourceIds7

data class CommonInvitationErrorData(
    override var title: Int = StringResourceIds7.unknown_error,
    override var content: Int? = null,
    override var contentVisible: Boolean = false,
    override var buttonVisible: Boolean = true
) : InvitationErrorData
