/*
 * Carries orderly-charging parameters as nullable values; @Parcelize generates the Parcelable code
 * so Android can pass them in bundles or intents.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallboxOrderlyChargeInfo(
    val targetSoc: Float?,
    val departureTime: String?,
    val maximumPower: Float?,
    val batteryCapacity: Float?,
    val maximumPowerLimit: Float?
) : CommonBusinessInfo(), Parcelable
