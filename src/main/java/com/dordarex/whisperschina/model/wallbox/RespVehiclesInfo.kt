/*
 * Wraps a single nullable vin string in a Parcelable data class.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RespVehiclesInfo(
    val vin: String?
) : Parcelable {
}
