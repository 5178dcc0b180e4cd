package com.dordarex.whisperschina.network.request.wallbox

//（查询读卡结果）
data class ReadRFIDCardResultRequest(
    val serialNumber: String?,
    val timeStamp:String?,
)
