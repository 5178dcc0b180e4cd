/*
 * Date helpers built on java.time and Calendar: day comparisons in the system default zone, day
 * counts, week checks, clock fields and localized weekday labels read from application resources.
 */
package com.dordarex.whisperschina.utils

import com.dordarex.whisperschina.BaseApplication
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import unnamed.StringResources

object DateUtils {
    /**
     * 86,400,000 ms; isYesterday subtracts it from now before comparing calendar dates.
     */
    const val timeMillisOfOneDay = 24 * 60 * 60 * 1000L

    fun isToday(timeMillis: Long): Boolean {
        return isSameDate(timeMillis, System.currentTimeMillis())
    }

    fun isYesterday(timeMillis: Long): Boolean {
        return isSameDate(timeMillis, System.currentTimeMillis() - timeMillisOfOneDay)
    }

    /**
     * Both instants are converted in the system default zone and only year, month and day are
     * compared, so the time of day is ignored.
     */
    fun isSameDate(oneMillis: Long, twoMillis: Long): Boolean {
        val defaultId = ZoneId.systemDefault()
        val one = LocalDateTime.ofInstant(Instant.ofEpochMilli(oneMillis), defaultId)
        val two = LocalDateTime.ofInstant(Instant.ofEpochMilli(twoMillis), defaultId)
        return one.year == two.year && one.monthValue == two.monthValue && one.dayOfMonth == two.dayOfMonth
    }

    fun getDays(startDate: LocalDate, endDate: LocalDate): Long {
        // Counts whole days, negative when endDate precedes startDate and zero for the same date.
        return startDate.until(endDate, ChronoUnit.DAYS)
    }

    fun isThisYear(date: LocalDate): Boolean {
        return date.year == LocalDate.now().year
    }

    /**
     * The week runs Sunday to Saturday: a month starting on Wednesday (value 3) ends its first
     * week 3 days later on Saturday, and one starting on Sunday ends 6 days later.
     */
    fun isFirstWeek(date: LocalDate): Boolean {
        val firstDayOfMonth = date.minusDays((date.dayOfMonth - 1).toLong())
        val lastDayOfWeek: LocalDate = firstDayOfMonth.plusDays(
            if (firstDayOfMonth.dayOfWeek != DayOfWeek.SUNDAY) {
                (6 - firstDayOfMonth.dayOfWeek.value).toLong()
            } else {
                6
            }
        )
        return date >= firstDayOfMonth && date <= lastDayOfWeek
    }

    fun getHour(date: Date): Int {
        val calendar = GregorianCalendar()
        calendar.time = date
        // HOUR_OF_DAY gives 0 to 23 in the default time zone.
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    fun getMinute(date: Date): Int {
        val calendar = GregorianCalendar()
        calendar.time = date
        return calendar.get(Calendar.MINUTE)
    }

    /**
     * DayOfWeek values run from 1 for Monday to 7 for Sunday, so the else branch handles Sunday;
     * labels follow the application's current resources.
     */
    fun weekDesc(date: LocalDate): String = when (date.dayOfWeek.value) {
        1 -> {
            BaseApplication.get().resources.getString(StringResources.calendar_week_Mon_desc)
        }
        2 -> {
            BaseApplication.get().resources.getString(StringResources.calendar_week_Tue_desc)
        }
        3 -> {
            BaseApplication.get().resources.getString(StringResources.calendar_week_Wed_desc)
        }
        4 -> {
            BaseApplication.get().resources.getString(StringResources.calendar_week_Thu_desc)
        }
        5 -> {
            BaseApplication.get().resources.getString(StringResources.calendar_week_Fri_desc)
        }
        6 -> {
            BaseApplication.get().resources.getString(StringResources.calendar_week_Sat_desc)
        }
        else -> {
            BaseApplication.get().resources.getString(StringResources.calendar_week_Sun_desc)
        }
    }
}
