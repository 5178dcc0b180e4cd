package com.dordarex.whisperschina.service.wvcs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Door, lid and lock flags of the last vehicle state. Each flag may be null when the car does not
 * report it (a null sunroof flag means the car has none).
 */
@Parcelize
data class DoorsStatus(
    val isDriverFrontOpen: Boolean?,
    val isDriverRearOpen: Boolean?,
    val isPassengerFrontOpen: Boolean?,
    val isPassengerRearOpen: Boolean?,
    val isHoodOpen: Boolean?,
    val isTrunkOpen: Boolean?,
    val isConvertibleOpen: Boolean?,
    val isSunroofOpen: Boolean?,
    val isDoorUnlocked: Boolean?
) : Parcelable {

    /**
     * As for windows, only an explicit true counts as open or unlocked.
     */
    val isSecured: Boolean
        get() = listOf(
            isDriverFrontOpen, isDriverRearOpen, isPassengerFrontOpen, isPassengerRearOpen,
            isHoodOpen, isTrunkOpen, isConvertibleOpen, isSunroofOpen, isDoorUnlocked
        ).none { it == true }
}
