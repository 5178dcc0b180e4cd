package com.dordarex.whisperschina.network.request.wallbox

//读取RFID到设备
data class ReadRFIDCardRequest(
    val serialNumber: String?,
)
