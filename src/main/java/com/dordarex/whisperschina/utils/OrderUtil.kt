/*
 * Builds display text for orders: a styled check-in and check-out pair and a guest count summary.
 * hotelDateFormat picks one emphasis style for both dates, then formatHotelDate builds each
 * string, choosing the year format per date and laying two TextAppearanceSpans over the date and
 * weekday parts. peopleNumberDesc joins localized count phrases read from application resources.
 */
package com.dordarex.whisperschina.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.dordarex.whisperschina.BaseApplication
import java.time.LocalDate
import kotlin.Pair
import unnamed.StringResources
import com.dordarex.whisperschina.R

object OrderUtil {
    fun hotelDateFormat(
        startDate: LocalDate,
        endDate: LocalDate,
        context: Context
    ): Pair<Spannable, Spannable> {
        // 如果离店、入住都是今年，日期只展示 11/8 周二，否则需要加上年份
        return if (DateUtils.isThisYear(startDate) && DateUtils.isThisYear(endDate)) {
            Pair(
                formatHotelDate(context, startDate, true),
                formatHotelDate(context, endDate, true)
            )
        } else {
            Pair(
                formatHotelDate(context, startDate, false),
                formatHotelDate(context, endDate, false)
            )
        }
    }

    private fun formatHotelDate(
        context: Context,
        date: LocalDate,
        show: Boolean
    ): Spannable {
        // This year check is made per date, so when one date falls in the next year the pair mixes
        // the month/day and year/month/day formats.
        val dateStr = if (DateUtils.isThisYear(date)) {
            String.format(
                context.getString(StringResources.calendar_day),
                date.month?.value ?: 0,
                date.dayOfMonth
            )
        } else {
            String.format(
                context.getString(StringResources.calendar_year_month_day),
                date.year - 2000,
                date.month?.value ?: 0,
                date.dayOfMonth
            )
        }
        val weekDay = DateUtils.weekDesc(date)
        val content = "$dateStr $weekDay"
        val dateColorSpan =
            if (show) TextAppearanceSpan(context, R.style.TextStyle_Body1) else TextAppearanceSpan(
                context,
                R.style.TextStyle_Body3
            )
        val weekDayColorSpan =
            TextAppearanceSpan(
                context,
                R.style.TextStyle_Body3
            )
        val spannableString = SpannableStringBuilder(content)
        // The date span covers [0, dateStr.length); the weekday span starts at dateStr.length and
        // so also covers the separating space.
        spannableString.setSpan(
            dateColorSpan,
            0,
            dateStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            weekDayColorSpan,
            dateStr.length,
            content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The builder is returned as is, typed as Spannable.
        return spannableString
    }

    /**
     * 组装入住人数描述
     */
    fun peopleNumberDesc(adult: Int, teenager: Int = 0, child: Int = 0, toddler: Int = 0, baby: Int = 0): String {
        // The adult phrase is always present, even for zero; the other groups are appended only
        // when positive, in the order teenager, child, toddler, baby, each preceded by the
        // separator. For adult 2 and child 1 the result is the adult phrase, the separator, then
        // the child phrase.
        val separator = BaseApplication.get().getString(StringResources.concierge_order_note_separator)
        val adultNum = String.format(
            BaseApplication.get().getString(StringResources.concierge_order_number_adult_desc),
            adult
        )
        var result = "$adultNum"
        if (teenager > 0) {
            val teenagerNum = String.format(
                BaseApplication.get().getString(StringResources.concierge_order_number_teenager_desc),
                teenager
            )
            result += separator + "$teenagerNum"
        }
        if (child > 0) {
            val childNum = String.format(
                BaseApplication.get().getString(StringResources.concierge_order_number_child_desc),
                child
            )
            result += separator + "$childNum"
        }
        if (toddler > 0) {
            val toddlerNum = String.format(
                BaseApplication.get().getString(StringResources.concierge_order_number_toddler_desc),
                toddler
            )
            result += separator + "$toddlerNum"
        }
        if (baby > 0) {
            val babyNum = String.format(
                BaseApplication.get().getString(StringResources.concierge_order_number_baby_desc),
                baby
            )
            result += separator + "$babyNum"
        }
        return result
    }
}
