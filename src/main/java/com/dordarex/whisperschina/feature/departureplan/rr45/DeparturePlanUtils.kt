/*
 * Converts a plan item's weekdays or one-off time into string resource ids for display. An item
 * with no weekdays gets a today or tomorrow label, chosen by comparing its time with the current
 * clock through isBeforeNow.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.service.wrcs.model.DepartureTime
import java.util.Calendar
import unnamed.StringResIds

class DeparturePlanUtils {
    companion object {
        fun getFormatWeekDays(item: RR45DeparturePlanListItemState): List<Int> {
            if (item.weekdays.isEmpty()) {
                return listOf(getFormatDayByTime(item.time))
            }
            // All seven days collapse into one everyday label; any other count returns the
            // weekdays list unchanged.
            return when (item.weekdays.size) {
                7 -> listOf(StringResIds.rr45_departure_plan_weekly_everyday)
                else -> item.weekdays
            }
        }

        fun getFormatDayByTime(time: DepartureTime): Int {
            return if (isBeforeNow(time)) {
                StringResIds.rr45_departure_plan_one_off_tomorrow
            } else {
                StringResIds.rr45_departure_plan_one_off_today
            }
        }

        fun isBeforeNow(time: DepartureTime): Boolean {
            // Only hour and minute are replaced, so the date and seconds stay at the current
            // moment; at 14:30, a time of 08:00 is before now (tomorrow), 18:00 is not (today).
            val cal = Calendar.getInstance()
            cal.run {
                set(Calendar.HOUR_OF_DAY, time.hour)
                set(Calendar.MINUTE, time.minute)
            }
            val now = Calendar.getInstance()
            return cal.before(now)
        }
    }
}
