package com.dordarex.whisperschina.service.wrcs.model

/**
 * WRCS 出发计划请求体：vin + departurePlanTimer。
 */
data class CreateDeparturePlanRequest(
    val vin: String,
    val departurePlanTimer: DeparturePlanTimer
)
