package com.dordarex.whisperschina.network.request.wallbox

//查询设置信息
data class GetSettingsRequest(
    val serialNumber: String?,
)
