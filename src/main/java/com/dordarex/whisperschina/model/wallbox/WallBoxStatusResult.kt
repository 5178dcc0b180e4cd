/*
 * Pairs a top description and wallbox status with optional details of the current charge.
 */
package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable

class WallBoxStatusResult(
    //顶部的说明
    val topDescription: String?,
    //wallbox状态
    val wallboxStatus: WallBoxStatus?,
    //充电状态的信息
    val wallboxChargingInfo: WallBoxStatusChargingInfo?,
) : CommonBusinessInfo(), Parcelable
