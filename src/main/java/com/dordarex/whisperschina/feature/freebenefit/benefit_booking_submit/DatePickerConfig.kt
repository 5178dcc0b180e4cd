/*
 * Immutable data class bundling today's date, a fallback last selectable date, a reserved-date
 * selectability map and the first and last calendar months.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit

import java.time.LocalDate
import java.time.YearMonth

internal data class DatePickerConfig(
    val today: LocalDate,
    val fallbackLastSelectableDate: LocalDate,
    val hasReservedDates: Boolean,
    val reservedDateSelectableMap: Map<LocalDate, Boolean>,
    val firstCalendarMonth: YearMonth,
    val lastCalendarMonth: YearMonth,
)
