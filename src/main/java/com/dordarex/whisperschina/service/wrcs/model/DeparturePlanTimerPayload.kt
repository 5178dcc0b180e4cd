/*
 * Timer change request whose action, time and weekdays may each be null.
 */
package com.dordarex.whisperschina.service.wrcs.model

data class DeparturePlanTimerPayload(
    val action: TimerAction?,
    val time: DeparturePlanTimePayload?,
    val weekdays: List<TimerWeekday>?,
)
