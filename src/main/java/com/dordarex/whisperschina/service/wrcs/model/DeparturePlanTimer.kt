/*
 * Serializable state of one departure timer: on/off, interior and battery preconditioning,
 * departure time and repeating weekdays.
 */
package com.dordarex.whisperschina.service.wrcs.model

import kotlinx.serialization.Serializable

@Serializable
data class DeparturePlanTimer(
    val isActive: Boolean,
    val isInteriorPreconditioning: Boolean,
    val batteryPreconditioning: BatteryPreconditioningType,
    val departureTime: DepartureTime,
    val weekdays: List<TimerWeekday>,
)
