/*
 * Gives a date's year and month, used to find its month in the calendar list.
 */
package com.dordarex.whisperschina.widget.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

fun LocalDate.getYearMonth(): YearMonth = YearMonth.of(year, month)
