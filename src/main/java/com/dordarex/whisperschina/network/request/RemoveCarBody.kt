package com.dordarex.whisperschina.network.request

/**
 * 车辆移除接口请求体。
 */
data class RemoveCarBody(
    val vin: String?,
    val appVersion: String?,
    val docVersion: String?,
    val behavior: String? = "informed and consent",
    val featureName: String = "rr-car-removal"
)
