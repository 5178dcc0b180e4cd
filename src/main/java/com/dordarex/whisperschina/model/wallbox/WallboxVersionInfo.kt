/*
 * Carries a wallbox's firmware version, update state and SIM status as a Parcelable data class.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallboxVersionInfo(
    val serialNumber: String?,
    val wallboxPicture: String?,
    val currentVersion: String?,
    var updatingFlag: Boolean?,
    val updatingDescription: String?,
    val simValidityPeriod: String?,
    val simCardExpired: String?,
    val newVersionFlag: Boolean?,
    val newVersion: String?,
    val newVersionDescription: String?,
) : CommonBusinessInfo(), Parcelable {
    /**
     * A null or any other string leaves both SIM checks false.
     */
    val isSimCardExpired: Boolean
        get() = simCardExpired == "EXPIRED"

    val isSimCardNormal: Boolean
        get() = simCardExpired == "NORMAL"

}
