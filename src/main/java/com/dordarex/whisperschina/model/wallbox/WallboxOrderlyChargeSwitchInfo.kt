/*
 * Wraps the orderly-charge switch status as a nullable string, parcelable via @Parcelize.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallboxOrderlyChargeSwitchInfo(
    val status: String?
) : CommonBusinessInfo(), Parcelable
