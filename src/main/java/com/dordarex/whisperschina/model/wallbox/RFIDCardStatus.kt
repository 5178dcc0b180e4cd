package com.dordarex.whisperschina.model.wallbox

/**
 * RFID卡号信息
 */
data class RFIDCardStatus(
    /**
     * 该卡号状态
     */
    val status: Int?
) : CommonBusinessInfo()
