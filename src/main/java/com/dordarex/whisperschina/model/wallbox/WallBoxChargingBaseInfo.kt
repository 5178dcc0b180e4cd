/*
 * Parcelable snapshot of a wallbox's charging state. It extends CommonBusinessInfo, so it can
 * serve as a business payload, and all of its fields are nullable.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WallBoxChargingBaseInfo(
    val serialNumber: String?,
    val wallboxName: String?,
    val topDescription: String?,
    val chargingModeType: ChargingModeType?,
    val wallboxStatus: WallBoxStatus?,
    var reserveChargeInfo: ReserveChargeInfo?,
    val orderlyChargeEnableStatus: String?,
    val wallboxChargingInfo: WallBoxStatusChargingInfo?,
    val showInfoRedDot: Boolean?
) : CommonBusinessInfo(), Parcelable {

    /**
     * True only for the exact string "ON"; null, "on" or any other value gives false.
     */
    val orderlyEnable: Boolean
        get() = orderlyChargeEnableStatus == "ON"
}
