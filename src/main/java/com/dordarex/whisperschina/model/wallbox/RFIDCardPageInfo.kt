package com.dordarex.whisperschina.model.wallbox

/**
 * 卡号列表信息
 */
data class RFIDCardPageInfo(
    /**
     * 序列id
     */
    val serialNumber: String?,
    /**
     * 最大支持卡号数量
     */
    val rfidMaxNum: Int?,
    /**
     * 已支持卡号列表
     */
    val rfidCardList: List<String>?
) : CommonBusinessInfo()
