/*
 * Request that sets departurePlanTimer as the timer timerId for vin.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class UpdateDeparturePlanRequest(
    val vin: String,
    val timerId: String,
    val departurePlanTimer: DeparturePlanTimer
)
