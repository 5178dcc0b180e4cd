/*
 * Holds the open state of five vehicle windows, parcelable so it can be passed between Android
 * components, where null means the state is unknown.
 */
package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WindowsStatus(
    val isDriverFrontOpen: Boolean?,
    val isDriverRearOpen: Boolean?,
    val isPassengerFrontOpen: Boolean?,
    val isPassengerRearOpen: Boolean?,
    val isBackWindowOpen: Boolean?
): Parcelable {

    /**
     * Null counts as closed: only an explicit true for any window makes this false.
     */
    fun isAllClosed(): Boolean {
        return isDriverFrontOpen != true && isDriverRearOpen != true && isPassengerFrontOpen != true && isPassengerRearOpen != true && isBackWindowOpen != true
    }
}
