/*
 * Carries the orderly-charge parameters sent as StartChargeRequest's orderlyChargeInfo.
 */
package com.dordarex.whisperschina.network.request.wallbox

/**
 * Every field is nullable, so any of them may be left unset.
 */
data class StartOrderlyChargeInfo(
    val currentSoc: Float?,
    val targetSoc: Float?,
    val batteryCapacity: Float?,
    val departureTime: String?,
    val maximumPower: Float?,
)
