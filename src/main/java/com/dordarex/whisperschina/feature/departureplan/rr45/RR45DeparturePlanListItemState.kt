/*
 * Immutable state for one departure-plan list row, holding its id, time, active flag, per-control
 * on/off pairs, weekdays and battery mode, with defaults giving an empty, inactive row.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.service.wrcs.model.DepartureTime

data class RR45DeparturePlanListItemState(
    val timeId: String = "",
    val time: DepartureTime = DepartureTime(0, 0),
    val isActive: Boolean = false,
    val controls: List<Pair<DeparturePlanControlType, Boolean>> = emptyList(),
    val weekdays: List<Int> = emptyList(),
    val batteryMode: DeparturePlanPBatteryMode = DeparturePlanPBatteryMode.DRIVING
)
