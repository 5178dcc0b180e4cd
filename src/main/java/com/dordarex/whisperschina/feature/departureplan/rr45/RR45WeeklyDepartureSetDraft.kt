/*
 * Editable values for a weekly departure; defaults: 00:00, fan on, no weekdays.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

data class RR45WeeklyDepartureSetDraft(
    val hour: Int = 0,
    val minute: Int = 0,
    val fanEnabled: Boolean = true,
    val selectedWeekdays: Set<Int> = emptySet()
)
