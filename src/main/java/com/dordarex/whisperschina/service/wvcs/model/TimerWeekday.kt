/*
 * Pairs each weekday with a zero-based index and a string resource used to format that day. The
 * index runs from Sunday at 0 to Saturday at 6. fromIndex turns an index back into its day.
 */
package com.dordarex.whisperschina.service.wvcs.model

import androidx.annotation.StringRes
import com.dordarex.whisperschina.R
import unnamed.StringConcat

@Suppress("MagicNumber")
enum class TimerWeekday(
    val index: Int,
    @StringRes val formatDayRes: Int,
) {
    SUNDAY(0, R.string.departure_plan_format_date_sunday),
    MONDAY(1, R.string.departure_plan_format_date_monday),
    TUESDAY(2, R.string.departure_plan_format_date_tuesday),
    WEDNESDAY(3, R.string.departure_plan_format_date_wednesday),
    THURSDAY(4, R.string.departure_plan_format_date_thursday),
    FRIDAY(5, R.string.departure_plan_format_date_friday),
    SATURDAY(6, R.string.departure_plan_format_date_saturday);

    companion object {
        /**
         * Maps with an explicit when over the same 0 to 6 numbering. Any other index, such as 7 or
         * -1, returns null rather than throwing.
         */
        fun fromIndex(index: Int): TimerWeekday? = when (index) {
            0 -> SUNDAY
            1 -> MONDAY
            2 -> TUESDAY
            3 -> WEDNESDAY
            4 -> THURSDAY
            5 -> FRIDAY
            6 -> SATURDAY
            else -> {
                StringConcat.concat("Invalid index ", index)
                null
            }
        }
    }
}
