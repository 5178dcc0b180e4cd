package com.dordarex.whisperschina.widget.calendarview.model

import java.time.YearMonth

/**
 * One week row of the month [yearMonth]; its seven days may include padding days of a neighbouring
 * month.
 */
data class CalendarWeek(val yearMonth: YearMonth, val days: List<CalendarDay>)
