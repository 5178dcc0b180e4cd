/*
 * Shows a bottom dialog where the user picks a check-in and check-out range on a calendar running
 * from the current month through 24 months ahead. Each day click in DayViewContainer updates the
 * dialog's startDate and endDate, asks the calendar to rebind every day cell, and refreshes the
 * summary line and the confirm button. The day binder redraws each cell's range background from
 * those two fields, and the scroll listener keeps the year-month label and the today button in
 * step with what is visible. Confirming dismisses the dialog and passes both dates to listener.
 */
package com.dordarex.whisperschina.home.concierge.order.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setTextColorRes
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentOrderHotelCalendarDialogBinding
import com.dordarex.whisperschina.databinding.HotelCalendarDayLayoutBinding
import com.dordarex.whisperschina.utils.DateUtils
import com.dordarex.whisperschina.utils.dateShortFormatWithOtherYear
import com.dordarex.whisperschina.widget.calendarview.model.CalendarDay
import com.dordarex.whisperschina.widget.calendarview.model.CalendarMonth
import com.dordarex.whisperschina.widget.calendarview.model.DayOwner
import com.dordarex.whisperschina.widget.calendarview.ui.DayBinder
import com.dordarex.whisperschina.widget.calendarview.ui.MonthHeaderFooterBinder
import com.dordarex.whisperschina.widget.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Calendar
import timber.log.Timber

/**
 * Selection state lives in startDate and endDate, and the nested day containers read and write
 * them through a dialog reference. Call setInitDate before the view is created if dates should be
 * preset.
 */
class OrderHotelCalendarDialog(
) : BaseDialogFragment() {

    /**
     * Captured once when the dialog is constructed. The past-day check, the today label, click
     * validation and the today button all compare against this fixed value.
     */
    private val today = LocalDate.now()

    /**
     * Assigned in onCreateView; the click handlers and companion functions reach it through the
     * dialog instance.
     */
    lateinit var binding: FragmentOrderHotelCalendarDialogBinding

    /**
     * 開始時間
     */
    private var startDate: LocalDate? = null

    /**
     * 結束時間
     */
    private var endDate: LocalDate? = null

    /**
     * 送出資料
     */
    var listener: ((LocalDate, LocalDate) -> Unit)? = null


    /**
     * Builds the summary from three cases: both dates give "start-end(nights text)", start alone
     * gives "start-" followed by a checkout prompt, and anything else gives the general prompt. An
     * end date without a start falls into the last case.
     */
    fun bindSummaryViews() {
        // Local copies let the mutable fields be smart-cast to non-null inside the branches.
        val startDate = startDate
        val endDate = endDate

        val text: String

        if (startDate != null && endDate != null) {
            val days = String.format(
                getString(R.string.order_hotel_date_total), DateUtils.getDays(startDate, endDate)
            )
            val date1 = startDate.dateShortFormatWithOtherYear()
            val date2 = endDate.dateShortFormatWithOtherYear()

            text = String.format("%s-%s(%s)", date1, date2, days)

        } else if (startDate != null) {
            val date1 = startDate.dateShortFormatWithOtherYear()
            val date2 = getString(R.string.order_hotel_checkout_date_select)
            text = String.format("%s-%s", date1, date2)


        } else {
            text = getString(R.string.order_hotel_calendar_date_select)
        }

        binding.selectDateTextView.text = text
        // Confirm is enabled only when a full range exists, which matches the guard in
        // onConfirmClick.
        binding.buttonConfirm.isEnabled = startDate != null && endDate != null
    }


    //region - Calender

    private fun setCalendar() {
        val currentMonth = YearMonth.now()
        val month = currentMonth
        val calendarView = binding.calendarView

        with(calendarView) {
            // Covers 25 months (current plus 24), with weeks starting on Sunday so that Sunday and
            // Saturday mark row edges in the day binder.
            setup(currentMonth, month.plusMonths(24), DayOfWeek.SUNDAY)

            // Auto-scrolls only when no preset date exists.
            if (!(startDate != null || endDate != null)) {
                val weekNum = Calendar.getInstance()[Calendar.WEEK_OF_MONTH]
                Timber.i("weekNum %s", weekNum)

                // If today is past the first week of the month, the target is the date seven days
                // earlier; otherwise it is today itself.
                if (weekNum > 1) {
                    val previousWeek = today.plusDays(-7)
                    smoothScrollToDate(previousWeek)
                } else {
                    smoothScrollToDate(today)
                }
            }
        }

        setDayView()
        setMonthView()

        calendarView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                calendarView.findFirstVisibleDay()

                val firstVisibleDay = calendarView.findFirstVisibleDay()
                val lastVisibleDay = calendarView.findLastVisibleDay()

                // Show the today button once today is scrolled out of view
                if (firstVisibleDay?.date?.isAfter(today) == true || lastVisibleDay?.date?.isBefore(
                        today
                    ) == true
                ) {
                    binding.todayButton.showUi()
                } else {
                    binding.todayButton.hideUi()
                }

                // The header label follows the first visible month. Nothing is written when no
                // month is visible.
                val month = calendarView.findFirstVisibleMonth()

                if (month != null) {
                    val date = getString(
                        R.string.format_date_year_month, month.year.toString(), month.month.toString()
                    )
                    binding.tvYearMonth.text = date
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })
    }

    private fun setDayView() {
        // Cells are recycled, so bind first resets text, backgrounds and colours, then applies the
        // state for this date. Without the reset, stale highlights would remain on reused cells.
        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View): DayViewContainer {
                return DayViewContainer(this@OrderHotelCalendarDialog, view)
            }

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day

                val textView = container.binding.calendarDayText
                val selectBgView = container.binding.selectBgView
                val startBg = container.binding.startBg
                val endBg = container.binding.endBg
                val singleBg = container.binding.singleBg
                val middleBg = container.binding.middleBg

                val dayFlagText = container.binding.dayFlagText

                when {
                    // Days belonging to neighbouring months are kept as blank placeholders.
                    day.owner == DayOwner.THIS_MONTH -> {
                        textView.text = day.date.dayOfMonth.toString()
                    }

                    else -> {
                        textView.text = ""
                    }
                }

                if (day.date == today) {
                    dayFlagText.showUi()
                    dayFlagText.text = getString(R.string.calendar_today)
                } else {
                    dayFlagText.hideUi()
                }


                // 先隱藏選擇用的 background
                selectBgView.hideUi(View.INVISIBLE)
                startBg.hideUi(View.INVISIBLE)
                endBg.hideUi(View.INVISIBLE)
                singleBg.hideUi(View.INVISIBLE)
                middleBg.hideUi(View.INVISIBLE)

                // The colour reset is needed because the past-day branch below greys the text, and
                // a recycled cell would otherwise keep that grey.
                textView.setTextColorRes(R.color.primary)
                dayFlagText.setTextColorRes(R.color.primary)


                val startDate = startDate
                val endDate = endDate

                // Only the first matching branch runs, so order matters. A past day is only
                // greyed, even if it was preset as the start. The start-only circle is checked
                // before the range shapes, so the later start branches apply only when an end date
                // exists.
                when (day.owner) {
                    DayOwner.THIS_MONTH -> {
                        when {
                            day.date.isBefore(today) -> {
                                textView.setTextColorRes(R.color.grey)
                                dayFlagText.setTextColorRes(R.color.grey)
                            }

                            // 無選擇退房日，選擇單一天數
                            startDate == day.date && endDate == null -> {
                                selectBgView.showUi()
                                selectBgView.setBackgroundResource(R.drawable.background_calendar_day_select)
                            }

                            // 單一天數含月尾或週末
                            day.date == startDate && (day.date.dayOfWeek == DayOfWeek.SATURDAY || day.date.dayOfMonth == day.date.lengthOfMonth()) -> {
                                selectBgView.showUi()
                                singleBg.showUi()
                            }

                            // 起始日
                            day.date == startDate -> {
                                selectBgView.showUi()
                                startBg.showUi()
                            }

                            // 範圍中間含月初和禮拜日
                            startDate != null && endDate != null && day.date > startDate && day.date < endDate -> {
                                when {
                                    day.date.dayOfWeek == DayOfWeek.SUNDAY && day.date.dayOfMonth == day.date.lengthOfMonth() -> {
                                        singleBg.showUi()
                                    }

                                    day.date.dayOfWeek == DayOfWeek.SATURDAY && day.date.dayOfMonth == 1 -> {
                                        singleBg.showUi()
                                    }

                                    day.date.dayOfWeek == DayOfWeek.SUNDAY || day.date.dayOfMonth == 1 -> {
                                        startBg.showUi()
                                    }

                                    day.date.dayOfWeek == DayOfWeek.SATURDAY || day.date.dayOfMonth == day.date.lengthOfMonth() -> {
                                        endBg.showUi()
                                    }

                                    else -> {
                                        middleBg.showUi()
                                    }
                                }
                            }

                            // An end date on a Sunday or the 1st starts a new row or month block,
                            // so nothing precedes it in that segment and it is drawn as single.
                            day.date == endDate && (day.date.dayOfWeek == DayOfWeek.SUNDAY || day.date.dayOfMonth == 1) -> {
                                singleBg.showUi()
                                selectBgView.showUi()
                            }

                            day.date == endDate -> {
                                endBg.showUi()
                                selectBgView.showUi()
                            }

                            day.date == today -> {

                            }
                        }
                    }

                    // The today flag is hidden on neighbouring-month cells, even though the check
                    // above may have shown it.
                    DayOwner.PREVIOUS_MONTH -> {
                        dayFlagText.hideUi()
                    }

                    DayOwner.NEXT_MONTH -> {
                        dayFlagText.hideUi()
                    }
                }

            }
        }
    }

    private fun setMonthView() {
        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)

            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // The header for the current month is hidden; every later month shows its
                // year-month label.
                val isNowMonth = YearMonth.now() == month.yearMonth
                if (isNowMonth) {
                    container.view.hideUi()
                } else {
                    container.view.showUi()
                }

                val date = getString(
                    R.string.format_date_year_month, month.year.toString(), month.month.toString()
                )

                container.textView.text = date
            }
        }
    }


    /**
     * Click rules: with no start, the clicked date becomes the start. A click before the start, or
     * any click once a full range exists, restarts the selection with the clicked date as start
     * and clears the end. A later date sets the end. Example: with start on the 10th, clicking the
     * 15th sets the end; clicking the 12th next makes the 12th the start and clears the end.
     */
    class DayViewContainer(dialog: OrderHotelCalendarDialog, view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay // Will be set when this container is bound. See the dayBinder.
        val binding = HotelCalendarDayLayoutBinding.bind(view)

        init {
            view.setOnClickListener {
                // Placeholder cells from neighbouring months ignore clicks.
                if (day.owner == DayOwner.THIS_MONTH) {

                    // Today and later dates are accepted; earlier dates return without changing
                    // the selection.
                    val isValidate = day.date == dialog.today || day.date.isAfter(dialog.today)

                    if (!isValidate) {
                        return@setOnClickListener
                    }

                    val clickDate = day.date
                    val startDate = dialog.startDate
                    val endDate = dialog.endDate

                    if (startDate == null) {
                        // start == null
                        dialog.startDate = clickDate

                    } else {
                        // start != null
                        if (clickDate < startDate || endDate != null) {
                            dialog.startDate = clickDate
                            dialog.endDate = null
                        } else if (clickDate != dialog.startDate) {
                            dialog.endDate = clickDate
                        }
                    }

                    // Every cell is rebound because a single click can change the shape of many
                    // days, such as when a range is cleared.
                    dialog.binding.calendarView.notifyCalendarChanged()
                    dialog.bindSummaryViews()
                }
            }
        }
    }

    class MonthViewContainer(view: View) : ViewContainer(view) {
        val textView: TextView = view.findViewById(R.id.monthTextView)
    }
    //endregion


    //region - Life Cycle
    companion object {
        /**
         * The dialog is dismissed first, then the listener runs only when both dates are set.
         */
        fun onConfirmClick(dialog: OrderHotelCalendarDialog, view: View) {
            dialog.dismiss()

            val startDate = dialog.startDate
            val endDate = dialog.endDate

            if (startDate != null && endDate != null) {
                dialog.listener?.invoke(startDate, endDate)
            }
        }

        fun onCloseClick(dialog: OrderHotelCalendarDialog, view: View) {
            dialog.dismiss()
        }

        private fun onTodayClick(dialog: OrderHotelCalendarDialog, view: View) {
            // Scrolls back to the date captured in today; the scroll listener then hides the
            // button again.
            dialog.binding.calendarView.smoothScrollToDate(dialog.today)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the binding is kept for later view access.
        binding = FragmentOrderHotelCalendarDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentDialog.setBackgroundResource(R.drawable.dialog_background_bottom)
        // Binders and the initial scroll are set up before the summary is filled from the current
        // dates.
        setCalendar()
        bindSummaryViews()
        binding.buttonConfirm.setOnClickListener { onConfirmClick(this, it) }
        binding.closeBtn.setOnClickListener { onCloseClick(this, it) }
        binding.todayButton.setOnClickListener { onTodayClick(this, it) }
    }

    //endregion


    //region - Init
    fun setInitDate(
        startDate: LocalDate?, endDate: LocalDate?,
    ) {
        // Only the fields are assigned, with no redraw. Calls made after the view exists do not
        // update the calendar or the summary until the next click.
        this.startDate = startDate
        this.endDate = endDate
    }
    //endregion
}
