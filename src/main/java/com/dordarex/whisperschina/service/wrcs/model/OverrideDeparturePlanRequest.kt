/*
 * Bundles a vin, a timer id and a DeparturePlanTimer for one override.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class OverrideDeparturePlanRequest(
    val vin: String,
    val timerId: String,
    val departurePlanTimer: DeparturePlanTimer
)
