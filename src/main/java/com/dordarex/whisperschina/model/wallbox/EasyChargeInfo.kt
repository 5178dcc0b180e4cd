package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 即插即充
 */
@Parcelize
data class EasyChargeInfo(
    /**
     * 序列id
     */
    val serialNumber: String?,
    /**
     * 即插即充模式状态
     */
    val easyChargeStatus: String?,
    /**
     * 预约充电状态
     */
    val reserveChargeStatus: String?,
    /**
     * 车辆信息
     */
    val vehiclesList: List<RespVehiclesInfo>?
) : CommonBusinessInfo(), Parcelable
