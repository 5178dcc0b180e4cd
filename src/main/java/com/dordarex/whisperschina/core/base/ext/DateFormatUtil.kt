/*
 * Formats timestamps and date strings for display, using date patterns from string resources. The
 * current-year variants choose a shorter this-year pattern when the date falls in the current
 * calendar year. Every method catches exceptions and logs them through Timber. The timestamp
 * methods then return an empty string, and the string parser returns its input unchanged.
 */
package com.dordarex.whisperschina.core.base.ext

import android.content.Context
import timber.log.Timber
import unnamed.StringResources7
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateFormatUtil {

    private fun getYear(date: Date): Int {
        // Reads the year in the default time zone and calendar system.
        val c: Calendar = GregorianCalendar()
        c.time = date
        return c[Calendar.YEAR]
    }

    /**
     * time to string
     *
     * @param timestamp milliseconds
     * @param pattern format string
     */
    fun getDateFromTimestamp(
        timestamp: Long,
        pattern: String,
        locale: Locale,
    ): String {
        return try {
            // A new formatter is built on each call, and a bad pattern ends in the catch block
            // with "".
            val fmt = SimpleDateFormat(pattern, locale)
            fmt.format(Date(timestamp))
        } catch (e: Exception) {
            Timber.e("date getTime exception $e ")
            ""
        }
    }

    /**
     * Formats the timestamp with the other-year date format.
     */
    fun getDateFromTimestamp(context: Context, timestamp: Long, locale: Locale): String {
        return try {
            // Always uses the other-year pattern, whatever the year.
            val fmt =
                SimpleDateFormat(
                    context.getString(StringResources7.format_date_other_year), locale
                )
            fmt.format(Date(timestamp))
        } catch (e: Exception) {
            Timber.e("date getTime exception $e ")
            ""
        }
    }

    fun getCurrentYearDateFormat(context: Context, timestamp: Long, locale: Locale): String {
        return try {
            val formatThisYear =
                SimpleDateFormat(
                    context.getString(StringResources7.format_date_this_year), locale
                )
            val formatOtherYear =
                SimpleDateFormat(
                    context.getString(StringResources7.format_date_other_year), locale
                )
            val date = Date(timestamp)
            // Compares with the current year at call time. For example, a timestamp from the
            // previous year takes the other-year pattern.
            val thisYear = getYear(Date())
            val timeYear = getYear(date)
            if (timeYear == thisYear) {
                formatThisYear.format(date)
            } else {
                formatOtherYear.format(date)
            }
        } catch (e: Exception) {
            Timber.e("date getTime exception $e ")
            ""
        }
    }

    fun getCurrentYearDateFormat(
        context: Context,
        timeStr: String,
        locale: Locale,
        hasTimeZone: Boolean = false,
    ): String {
        return try {
            // The input is always parsed with the format_date_data pattern in Locale.CHINA, while
            // output uses the caller's locale.
            val parseDate =
                SimpleDateFormat(
                    context.getString(StringResources7.format_date_data), Locale.CHINA
                )
            // With hasTimeZone the input is read as GMT, but the year comparison uses the default
            // zone. A time near midnight on New Year's Eve can therefore fall in a different year.
            if (hasTimeZone) parseDate.timeZone = TimeZone.getTimeZone("GMT")
            val formatThisYear =
                SimpleDateFormat(
                    context.getString(StringResources7.format_date_this_year), locale
                )
            val formatOtherYear =
                SimpleDateFormat(
                    context.getString(StringResources7.format_date_other_year), locale
                )
            // A string that does not match the pattern throws, and the catch returns timeStr
            // unchanged.
            val date = parseDate.parse(timeStr)
            val thisYear = getYear(Date())
            val timeYear = getYear(date)
            if (timeYear == thisYear) {
                formatThisYear.format(date)
            } else {
                formatOtherYear.format(date)
            }
        } catch (e: Exception) {
            Timber.e("date getTime exception $e ")
            timeStr
        }
    }
}
