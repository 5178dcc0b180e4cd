/*
 * Parcelable snapshot of one wallbox: name, serial number, status and tag, picture, description
 * and charging mode tag, all nullable and mutable.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallBoxBean constructor(
        var wallboxName: String?,
        var serialNumber: String?,
        var wallboxStatus: WallBoxStatus?,
        var wallboxStatusTag: String?,
        var wallboxPicture: String?,
        var wallboxStatusDescription: String?,
        var chargingModeTag: String?
) : Parcelable
