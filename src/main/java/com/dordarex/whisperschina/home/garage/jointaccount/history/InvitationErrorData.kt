/*
 * Describes what an error view shows: string resource ids for the title and optional content, plus
 * two visibility flags.
 */
package com.dordarex.whisperschina.home.garage.jointaccount.history

import androidx.annotation.StringRes

interface InvitationErrorData {

    @get:StringRes
    val title: Int

    @get:StringRes
    val content: Int?

    val contentVisible: Boolean

    val buttonVisible: Boolean
}
