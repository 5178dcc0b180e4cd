/*
 * Animates the calendar to the config's first month. It must run in a coroutine, since scrolling
 * suspends.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import com.kizitonwose.calendar.compose.CalendarState

internal suspend fun CalendarState.scrollToFirstCalendarMonth(datePickerConfig: DatePickerConfig) {
    animateScrollToMonth(datePickerConfig.firstCalendarMonth)
}
