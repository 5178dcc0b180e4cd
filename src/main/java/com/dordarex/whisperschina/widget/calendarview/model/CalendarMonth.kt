package com.dordarex.whisperschina.widget.calendarview.model

import java.time.YearMonth

/**
 * A month as shown: its week rows, each with seven days.
 */
data class CalendarMonth(val yearMonth: YearMonth, val weeks: List<CalendarWeek>) {
    val year: Int get() = yearMonth.year

    /** Month number, 1 to 12. */
    val month: Int get() = yearMonth.monthValue
}
