/*
 * Pairs the month the calendar shows with whether today is visible in it.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import java.time.YearMonth

internal data class CalendarViewportState(
    val visibleMonth: YearMonth,
    val isTodayVisible: Boolean,
)
