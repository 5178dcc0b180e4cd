package com.dordarex.whisperschina.model.wallbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * RFID 卡信息
 *
 * @param rfidCardNumber RFID 卡号
 * @param status RFID 卡状态；2:配置失败 1:成功 0:进行
 */
@Parcelize
data class WallBoxRFIDCard(
    val rfidCardNumber: String?,
    val status: Int?
) : CommonBusinessInfo(), Parcelable {

    /**
     * Status 0–2 and null map to fixed labels; any other value is reported with its raw number.
     */
    fun readableStatus(): String {
        return when (status) {
            2 -> "fail"
            1 -> "success"
            0 -> "inProgress"
            null -> "null"
            else -> "unknown status: $status"
        }
    }
}
