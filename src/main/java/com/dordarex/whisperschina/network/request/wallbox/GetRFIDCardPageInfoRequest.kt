package com.dordarex.whisperschina.network.request.wallbox

//获取RFID分页信息）
data class GetRFIDCardPageInfoRequest(
    val serialNumber: String?,
)
