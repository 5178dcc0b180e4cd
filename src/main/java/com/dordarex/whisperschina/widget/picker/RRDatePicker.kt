/*
 * Shows a year, month and day wheel picker that keeps one selectedDate inside a minDate to maxDate
 * range. setDateRange fills the year wheel from the range, the month wheel from the region month
 * list and the day wheel from the selected month's length, then scrolls all three wheels to the
 * selected date. Each wheel's listener acts only when scrolling stops. It writes the chosen value
 * into selectedDate and snaps back to the range bound when the result falls outside it, and the
 * year and month listeners also rebuild the day list. getSelectedDate turns the stored LocalDate
 * into a java.util.Date.
 */
package com.dordarex.whisperschina.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.databinding.LayoutDatePickerBinding
import com.dordarex.whisperschina.utils.getEighteenAgoOneDay
import com.dordarex.whisperschina.widget.WheelView
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import unnamed.StringResources

class RRDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's wheels become children of this view, and
     * every wheel is reached through this binding.
     */
    private val binding = LayoutDatePickerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The scroll helpers pass index straight to setSelectedItemPosition, so it must equal the
     * item's position in the list given to that wheel.
     */
    data class DatePickerItem(val text: String, val value: Int, val index: Int)

    // 日期范围锁定
    private var minDate: LocalDate = year1900
    /**
     * Both bounds and selectedDate are replaced by setDateRange in init, so these starting values
     * last only until construction finishes.
     */
    private var maxDate: LocalDate = LocalDate.now()

    // 当前选中的日期
    private var selectedDate: LocalDate = maxDate

    /**
     * Each label is appended to its number, for example 2000 followed by the year label; month
     * text comes ready-made from the region month list.
     */
    private val yearLabel = context.getString(StringResources.onboarding_year)
    private val dayLabel = context.getString(StringResources.onboarding_day)

    /**
     * Unlike years and days, this list is never rebuilt; its value is compared with LocalDate
     * month numbers 1 to 12, and its index is the wheel position.
     */
    private val months = RegionVersionConfig.monthsDateList
    /**
     * Both lists start empty, so getOrNull in the listeners yields null and nothing happens until
     * they are filled.
     */
    private var years: List<DatePickerItem> = emptyList()
    private var days: List<DatePickerItem> = emptyList()


    companion object {
        val year1900: LocalDate = LocalDate.of(1900, 1, 1)
    }

    /**
     * Always builds 31 items with index equal to day minus 1, then trims the list to the month's
     * length. Example: 2000 is a leap year, so February gets 29 items. A month outside 1 to 12
     * already throws in LocalDate.of before it can reach the empty else branch.
     */
    private fun calculateDayOfMonths(year: Int, month: Int): List<DatePickerItem> {
        val isLeapYear = LocalDate.of(year, month, 1).isLeapYear
        val days = (1..31).map {
            DatePickerItem("$it$dayLabel", it, it - 1)
        }
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> {
                days
            }

            4, 6, 9, 11 -> {
                days.take(30)
            }

            2 -> {
                if (isLeapYear) days.take(29) else days.take(28)
            }

            else -> emptyList()
        }
    }

    /**
     * setDateRange runs before any listener is attached. The selected date and the upper bound
     * both start at getEighteenAgoOneDay of today, and the lower bound stays year1900.
     */
    init {
        val eighteenAgoOneDay = LocalDate.now().getEighteenAgoOneDay()
        setDateRange(eighteenAgoOneDay, minDate, eighteenAgoOneDay)

        // 年滚动
        binding.yearView.onWheelChangedListener = object : WheelView.OnWheelChangedListener {

            override fun onWheelScrollStateChanged(state: Int) {
                // Example: selectedDate 2005-03-10, maxDate 2006-01-15, and the wheel stops on
                // 2006. withYear gives 2006-03-10, which is after maxDate, so selectedDate becomes
                // maxDate and all three wheels scroll back to it.
                if (state == 0) {
                    // 表示从滚动到停止
                    val position = binding.yearView.selectedItemPosition
                    years.getOrNull(position)?.value?.let { value ->
                        // 滚动日期到数据里面的年份
                        val newDate = selectedDate.withYear(value)
                        if (newDate.isBefore(minDate)) {
                            selectedDate = minDate
                            scrollToDate(selectedDate)
                        } else if (newDate.isAfter(maxDate)) {
                            selectedDate = maxDate
                            scrollToDate(selectedDate)
                        } else {
                            selectedDate = newDate
                        }

                        // 重新计算day数据
                        days = calculateDayOfMonths(selectedDate.year, selectedDate.month.value)
                        binding.dayView.setDataItems(days.map { it.text }.toMutableList())
                    }
                }
            }

            override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {

            }

            override fun onWheelSelected(position: Int) {

            }

            override fun onWheelScroll(scrollOffsetY: Int) {

            }
        }

        // 月滚动
        binding.monthView.onWheelChangedListener = object : WheelView.OnWheelChangedListener {
            override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {

            }

            override fun onWheelScrollStateChanged(state: Int) {
                if (state == 0) {
                    // 表示从滚动到停止
                    val position = binding.monthView.selectedItemPosition
                    months.getOrNull(position)?.value?.let { value ->
                        // 滚动日期到数据里面的月份
                        val newDate = selectedDate.withMonth(value)
                        if (newDate.isBefore(minDate)) {
                            // Only the month is taken from the bound; the year and day stay those
                            // of selectedDate, and withMonth shortens the day if the new month is
                            // shorter.
                            selectedDate = selectedDate.withMonth(minDate.month.value)
                            scrollMonthView(selectedDate, true)
                        } else if (newDate.isAfter(maxDate)) {
                            // Taking maxDate's month can still leave the day past maxDate.
                            // Example: 2006-03-20 with maxDate 2006-01-15 gives 2006-01-20, so the
                            // check falls back to maxDate itself.
                            selectedDate = selectedDate.withMonth(maxDate.month.value)
                                .let { if (it.isAfter(maxDate)) maxDate else it }
                            scrollMonthView(selectedDate, true)
                        } else {
                            selectedDate = newDate
                        }

                        // 重新计算day数据
                        days = calculateDayOfMonths(selectedDate.year, selectedDate.month.value)
                        binding.dayView.setDataItems(days.map { it.text }.toMutableList())
                    }
                }
            }

            override fun onWheelSelected(position: Int) {

            }

            override fun onWheelScroll(scrollOffsetY: Int) {

            }
        }

        binding.dayView.onWheelChangedListener = object : WheelView.OnWheelChangedListener {
            override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {

            }

            override fun onWheelScrollStateChanged(state: Int) {
                if (state == 0) {
                    // 表示从滚动到停止
                    val position = binding.dayView.selectedItemPosition
                    // days is rebuilt from selectedDate's year and month whenever either changes,
                    // so withDayOfMonth always gets a day that exists in that month.
                    days.getOrNull(position)?.value?.let { value ->
                        // 滚动日期到数据里面的日期
                        val newDate = selectedDate.withDayOfMonth(value)
                        // Only the day is replaced by the bound's day. Example: maxDate
                        // 2006-01-15, selectedDate 2006-01-10, and the wheel stops on 20;
                        // 2006-01-20 is past the bound, so the day becomes 15.
                        if (newDate.isBefore(minDate)) {
                            selectedDate = selectedDate.withDayOfMonth(minDate.dayOfMonth)
                            scrollDayView(selectedDate, true)
                        } else if (newDate.isAfter(maxDate)) {
                            selectedDate = selectedDate.withDayOfMonth(maxDate.dayOfMonth)
                            scrollDayView(selectedDate, true)
                        } else {
                            selectedDate = newDate
                        }
                    }
                }
            }

            override fun onWheelSelected(position: Int) {

            }

            override fun onWheelScroll(scrollOffsetY: Int) {

            }
        }
    }

    // 滚动到day日期
    private fun scrollDayView(date: LocalDate, isSmoothScroll: Boolean = false) {
        // The day is looked up by value in the current days list; if it is absent, for example 31
        // while days holds 30 items, the wheel is left where it is.
        val item = days.firstOrNull { it.value == date.dayOfMonth }
        if (item != null) {
            val index = item.index
            binding.dayView.setSelectedItemPosition(index, isSmoothScroll)
        }
    }

    // 滚动到对应的月份和日
    private fun scrollMonthView(date: LocalDate, isSmoothScroll: Boolean = false) {
        // 月份索引从1开始
        val item = months.firstOrNull { it.value == date.month.value }
        // A month number with no matching entry leaves the month wheel unmoved, but the day wheel
        // is still scrolled.
        if (item != null) {
            val index = item.index
            binding.monthView.setSelectedItemPosition(index, isSmoothScroll)
        }
        // 滚动到对应的日
        scrollDayView(date, isSmoothScroll)
    }

    // 根据日期滚动到对应的列
    private fun scrollToDate(date: LocalDate, isSmoothScroll: Boolean = false) {
        // Year items are indexed as year minus minDate.year, so a year outside the range finds no
        // item and the year wheel stays put.
        val item = years.firstOrNull { it.value == date.year }
        if (item != null) {
            val index = item.index
            binding.yearView.setSelectedItemPosition(index, isSmoothScroll)
        }
        scrollMonthView(date, isSmoothScroll)
        scrollDayView(date, isSmoothScroll)
    }

    /**
     * Calendar.getInstance keeps the current time of day and the default time zone; only year,
     * month and day are overwritten, and Calendar counts March as 2.
     */
    fun getSelectedDate(): Date {
        return Calendar.getInstance().apply {
            // month需要减1
            set(selectedDate.year, selectedDate.monthValue - 1, selectedDate.dayOfMonth)
        }.time
    }

    /**
     * selectedDate is stored as given, so callers must pass one inside minDate and endDate.
     * Example: 1900-01-01 to 2007-05-20 gives 108 year items, with 1900 at index 0 and 2007 at
     * index 107. days must be rebuilt before scrollToDate looks the day up in it.
     */
    fun setDateRange(selectedDate: LocalDate, minDate: LocalDate, endDate: LocalDate) {
        this.minDate = minDate
        this.maxDate = endDate
        this.selectedDate = selectedDate

        years = (minDate.year..endDate.year).map {
            DatePickerItem("$it$yearLabel", it, it - minDate.year)
        }
        binding.yearView.setDataItems(years.map { it.text }.toMutableList())
        binding.monthView.setDataItems(months.map { it.text }.toMutableList())
        days = calculateDayOfMonths(selectedDate.year, selectedDate.month.value)
        binding.dayView.setDataItems(days.map { it.text }.toMutableList())
        // 设置时尝试滚动
        scrollToDate(selectedDate)

    }
}
