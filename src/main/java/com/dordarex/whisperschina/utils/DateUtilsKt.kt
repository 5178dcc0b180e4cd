/*
 * Extension functions that convert Date to LocalDate in the default zone, test an under-eighteen
 * age, find a week of month and format short dates with a two-digit year.
 */
package com.dordarex.whisperschina.utils

import com.dordarex.whisperschina.BaseApplication
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import unnamed.StringResources

/**
 * 判断这个 date 是否不到 18 岁
 */
fun Date.lessThanEighteen(): Boolean {
    val date = this.toLocalDate()
    return date.lessThanEighteen()
}

fun LocalDate.lessThanEighteen(): Boolean {
    val today = LocalDate.now()
    // True only when the date falls after the day before today's date eighteen years back: if
    // today is the 10th, the 9th of that month eighteen years earlier returns false.
    return this.isAfter(today.getEighteenAgoOneDay())
}

fun LocalDate.getEighteenAgoOneDay(): LocalDate {
    //18 岁的年纪 + 1 天
    return this.plusYears(-18).plusDays(-1)
}

fun Date.toLocalDate(): LocalDate {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
}

fun LocalDate.weekOfMonth(): Int {
    // Week numbering depends on the default locale's first day of week and minimal days in the
    // first week.
    return Calendar.getInstance().apply {
        // Calendar months are zero-based
        set(this@weekOfMonth.year, this@weekOfMonth.monthValue - 1, this@weekOfMonth.dayOfMonth)
    }.get(Calendar.WEEK_OF_MONTH)
}

/**
 * 格式化日期，如果年数不一样的化，增加年数
 */
fun LocalDate.dateShortFormatWithOtherYear(): String {
    // Outside the current year the year prints as year minus 2000, so 2031 shows as 31.
    return if (DateUtils.isThisYear(this)) String.format(
        BaseApplication.get().getString(StringResources.calendar_day),
        month?.value ?: 0,
        dayOfMonth
    )
    else String.format(
        BaseApplication.get().getString(StringResources.calendar_year_month_day),
        year - 2000,
        month?.value ?: 0,
        dayOfMonth
    )
}

/**
 * 9/21 周四 00:00
 */
fun LocalDateTime.formatWithWeek(): String = String.format(
    "%s %s %02d:%02d",
    this.toLocalDate().dateShortFormatWithOtherYear(),
    DateUtils.weekDesc(this.toLocalDate()),
    hour,
    minute
)
