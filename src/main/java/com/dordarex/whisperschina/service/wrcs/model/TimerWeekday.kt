/*
 * Numbers weekdays 0 to 6 starting from Sunday and ties each day to a string resource that formats
 * it, while fromIndex turns a number back into a day.
 */
package com.dordarex.whisperschina.service.wrcs.model

import com.dordarex.whisperschina.R

enum class TimerWeekday(val index: Int, val formatDayRes: Int) {
    SUNDAY(0, R.string.departure_plan_format_date_sunday),
    MONDAY(1, R.string.departure_plan_format_date_monday),
    TUESDAY(2, R.string.departure_plan_format_date_tuesday),
    WEDNESDAY(3, R.string.departure_plan_format_date_wednesday),
    THURSDAY(4, R.string.departure_plan_format_date_thursday),
    FRIDAY(5, R.string.departure_plan_format_date_friday),
    SATURDAY(6, R.string.departure_plan_format_date_saturday);

    companion object {
        /**
         * Returns the weekday for an index, so 3 gives WEDNESDAY, and any value outside 0 to 6
         * throws IllegalArgumentException. This table must match the constructor indices.
         */
        fun fromIndex(index: Int): TimerWeekday {
            return when (index) {
                0 -> SUNDAY
                1 -> MONDAY
                2 -> TUESDAY
                3 -> WEDNESDAY
                4 -> THURSDAY
                5 -> FRIDAY
                6 -> SATURDAY
                else -> throw IllegalArgumentException("Invalid index $index")
            }
        }
    }
}
