/*
 * Carries nullable reservation start and end time strings as a Parcelable.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ReserveChargeInfo(
        val reserveStartTime: String?,
        val reserveEndTime: String?) : Parcelable {

}
