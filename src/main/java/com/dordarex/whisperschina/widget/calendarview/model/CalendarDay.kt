package com.dordarex.whisperschina.widget.calendarview.model

import java.time.LocalDate

/**
 * One day cell of a month; [owner] tells whether it belongs to that month or pads its first or last
 * week.
 */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)
