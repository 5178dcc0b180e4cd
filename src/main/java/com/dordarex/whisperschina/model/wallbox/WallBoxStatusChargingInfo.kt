/*
 * Describes the charge in progress; @Parcelize generates its Parcel code from these four
 * constructor properties.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WallBoxStatusChargingInfo(
    //当前充电的序列号
    val chargeSerialNum: String?,
    //充电时长
    val elapsedTime: String?,
    //充电量
    val totalPower: String?,
    //充电模式
    val chargingModeType: ChargingModeType?
) : Parcelable
