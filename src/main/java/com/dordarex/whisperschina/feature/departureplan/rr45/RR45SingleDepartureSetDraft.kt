/*
 * Editable values for one single departure; defaults are 00:00, fan on, battery off, DRIVING mode.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

data class RR45SingleDepartureSetDraft(
    val hour: Int = 0,
    val minute: Int = 0,
    val fanEnabled: Boolean = true,
    val batteryEnabled: Boolean = false,
    val batteryMode: DeparturePlanPBatteryMode = DeparturePlanPBatteryMode.DRIVING,
)
