/*
 * Shows a date-and-time picker dialog whose calendar runs from the current month through 24 months
 * ahead, with hour and minute wheels in a footer under the week that holds the chosen date. The
 * fields `selectDate`, `hour`, `minute`, `hours` and `minutes` are shared state: day clicks write
 * the date, the footer binder filters the wheel lists, and the wheel listeners write the time
 * back. Each change refreshes the summary text and the confirm button, and confirming hands the
 * combined date and time to `listener`. Call `setInitDate` before the view is created, because
 * `setCalendar` and the footer `create` read the stored values.
 */
package com.dordarex.whisperschina.home.concierge.order.restaurant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setTextColorRes
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentOrderSelectArriveTimeDialogBinding
import com.dordarex.whisperschina.databinding.HotelCalendarDayLayoutBinding
import com.dordarex.whisperschina.databinding.RestaurantCalendarDatePickerBinding
import com.dordarex.whisperschina.utils.DateUtils
import com.dordarex.whisperschina.utils.formatWithWeek
import com.dordarex.whisperschina.utils.weekOfMonth
import com.dordarex.whisperschina.widget.WheelView
import com.dordarex.whisperschina.widget.calendarview.model.CalendarDay
import com.dordarex.whisperschina.widget.calendarview.model.CalendarMonth
import com.dordarex.whisperschina.widget.calendarview.model.CalendarWeek
import com.dordarex.whisperschina.widget.calendarview.model.DayOwner
import com.dordarex.whisperschina.widget.calendarview.ui.DayBinder
import com.dordarex.whisperschina.widget.calendarview.ui.MonthHeaderFooterBinder
import com.dordarex.whisperschina.widget.calendarview.ui.ViewContainer
import com.dordarex.whisperschina.widget.calendarview.ui.WeekFooterBinder
import com.dordarex.whisperschina.widget.calendarview.utils.Size
import com.dordarex.whisperschina.widget.calendarview.utils.getYearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import timber.log.Timber
import unnamed.ColorRes
import unnamed.DrawableResources3
import unnamed.StringResourceIds7
import unnamed.ViewIds

/**
 * 预订日期和时间选择 dialog。
 */
class OrderSelectArriveTimeDialog : BaseDialogFragment() {

    private lateinit var binding: FragmentOrderSelectArriveTimeDialogBinding

    /**
     * Captured once when the instance is created; every past, today and future check in the
     * calendar and the wheel filtering compares against this value.
     */
    private val today: LocalDate = LocalDate.now()

    /**
     * Null means no day has been picked yet. While it is null the confirm button stays disabled
     * and no week footer is shown.
     */
    private var selectDate: LocalDate? = null
    /**
     * The default time is 11:00, and `setInitDate(null)` restores the same values.
     */
    private var hour: Int = 11
    private var minute: Int = 0

    /**
     * Only half-hour slots are offered, so any stored minute other than 0 or 30 has no matching
     * wheel position.
     */
    private val originMinutes = arrayListOf(0, 30)

    /**
     * Starts as the same list as `originMinutes`. It is replaced by the single item 30 when
     * today's current half hour has already begun in the selected hour.
     */
    private var minutes = originMinutes

    private val originHours: List<Int> = (0..23).map { it }

    /**
     * Equals `originHours` unless the selected date is today. Then it holds only the hours that
     * have not yet passed.
     */
    private var hours: List<Int> = originHours

    /**
     * Receives the selected date at the stored hour and minute, and only on confirm with a date
     * chosen.
     */
    var listener: ((LocalDateTime) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderSelectArriveTimeDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentDialog.setBackgroundResource(DrawableResources3.dialog_background_bottom)

        // 设置日历
        setCalendar()
        // 设置关闭按钮点击
        binding.closeBtn.setOnClickListener { closeDialog() }
        // 设置回到今天按钮的点击
        binding.todayButton
            .setOnClickListener { scrollToToday() }

        // 确认选中日期
        binding.buttonConfirm
            .setOnClickListener { confirmSelection() }
    }

    /**
     * 设置初始化数据的时间
     */
    fun setInitDate(date: LocalDateTime?) {
        // A value such as 18:45 stores hour 18 and minute 45. Because 45 is not a slot, the minute
        // wheel falls back to its first position when the footer is created.
        if (date != null) {
            selectDate = date.toLocalDate()
            hour = date.toLocalTime().hour
            minute = date.toLocalTime().minute
        } else {
            selectDate = null
            hour = 11
            minute = 0
        }
    }

    /**
     * Rebuilds the summary line only while a date is chosen, so a previous text is not cleared.
     * The confirm button's enabled state always follows whether `selectDate` is set.
     */
    private fun bindSummaryViews() {
        selectDate?.let {
            binding.selectDateTextView.text = String.format(
                getString(StringResourceIds7.order_restaurant_arrive_time),
                it.atTime(hour, minute).formatWithWeek()
            )
        }
        binding.buttonConfirm.isEnabled = selectDate != null
    }

    /**
     * 根据前两次选择的日期获取合适的地方滚动
     */
    private fun scrollToNearestLocation(day: CalendarDay, oldDate: LocalDate?, location: IntArray) {
        // `location` is the screen position of the tapped day's selection background. All values
        // here are screen coordinates in pixels.
        val y = location[1]
        val calendarLocation = IntArray(2)
        binding.calendarView.getLocationOnScreen(calendarLocation)
        val calendarY = calendarLocation[1]
        val calendarHeight = binding.calendarView.height + calendarY
        Timber.i("calendarView y:" + calendarY)
        Timber.i("calendarView y end:" + calendarHeight)


        // 212dp matches the week footer height set in `setCalendar`, and 44dp is the height taken
        // below the tapped row.
        val restaurantInfoItemHeight = ScreenUtils.dpTopx(requireContext(), 212.0f).toInt()
        val btnSelectLocationHeight = ScreenUtils.dpTopx(requireContext(), 44.0f).toInt()

        // With no earlier date, the week is -1 and the month comparison is false, so only the
        // bottom-overflow correction below can apply.
        val oldWeek = if (oldDate != null) oldDate.weekOfMonth() else -1
        val currentWeek = day.date.weekOfMonth()
        val inOneWeek = (oldWeek == currentWeek)
        val inOneMonth = (day.date.month == oldDate?.month)
        val goToNext = oldDate?.isBefore(day.date) ?: false
        var shouldScrollY = 0
        // Moving to a later week in the same month hides the footer above the tap, which shifts
        // the row up by one footer height. If the row's new top would fall above the calendar's
        // top, scroll up by that amount.
        if (inOneMonth && !inOneWeek && goToNext) {
            val step = calendarY - (y - restaurantInfoItemHeight)
            if (step > 0) {
                shouldScrollY = 0 - step
            }
            Timber.i("")
        }

        // This is the bottom of the footer that will open under the tapped row. For example, with
        // a calendar bottom of 1800, y of 1650, and 132px plus 636px at density 3, the bottom is
        // 2418, so the view scrolls down 618.
        val dateBottomY = y + btnSelectLocationHeight + restaurantInfoItemHeight
        val showAllDistance = dateBottomY - calendarHeight
        if (showAllDistance > 0) {
            shouldScrollY += showAllDistance
        }
        if (shouldScrollY != 0) {
            Timber.i("calendarView shouldScrollY:" + shouldScrollY)
            binding.calendarView.smoothScrollBy(0, shouldScrollY)
        }
        Timber.i("calendarView y end:" + calendarHeight)
    }

    /**
     * 设置日历
     */
    private fun setCalendar() {
        // The range is the current month plus 24 more, with weeks starting on Sunday. The footer
        // size must be set before the binders draw any week.
        val currentMonth = YearMonth.now()
        binding.calendarView.setWeekFooterSize(
            Size(
                resources.displayMetrics.widthPixels,
                ScreenUtils.dp2px(context, 212f)
            )
        )
        binding.calendarView
            .setup(currentMonth, currentMonth.plusMonths(24), DayOfWeek.SUNDAY)
        // The initial scroll runs only when no date was preset. Past the first week of the month
        // it targets the date seven days before today instead of today.
        if (selectDate == null) {
            val weekNum = Calendar.getInstance().get(Calendar.WEEK_OF_MONTH)
            Timber.i("weekNum %s", weekNum)
            if (weekNum > 1) {
                binding.calendarView.smoothScrollToDate(today.plusDays(-7))
            } else {
                binding.calendarView.smoothScrollToDate(today)
            }
        }

        setDayView()

        setMonthView()

        setWeekFooter()

        // Keeps the today button and the year-month title in step with the visible range.
        binding.calendarView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val calendar = binding.calendarView
                calendar.findFirstVisibleDay()
                val firstDay = calendar.findFirstVisibleDay()
                val lastDay = calendar.findLastVisibleDay()
                // The button is shown only when today lies entirely outside the visible days,
                // meaning the first visible day is after today or the last one is before it.
                if (firstDay?.date?.isAfter(today) == true || lastDay?.date?.isBefore(today) == true) {
                    binding.todayButton.showUi()
                } else {
                    binding.todayButton.hideUi()
                }
                val firstMonth = calendar.findFirstVisibleMonth()
                if (firstMonth != null) {
                    binding.tvYearMonth.text = getString(
                        StringResourceIds7.format_date_year_month,
                        firstMonth.year.toString(),
                        firstMonth.month.toString()
                    )
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })
    }

    private fun setDayView() {
        // Each day cell holds its current `day`, so the click handler acts on whatever date the
        // recycled view is bound to now.
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay
            val binding = HotelCalendarDayLayoutBinding.bind(view)

            init {
                view.setOnClickListener {
                    // 如果不是今天有今天之前的，不予点击
                    if (!(day.date == today || day.date.isAfter(today))) return@setOnClickListener
                    // In-dates and out-dates from neighbouring months cannot be picked, even
                    // though they fall on or after today.
                    if (day.owner != DayOwner.THIS_MONTH) return@setOnClickListener
                    // The previous date is kept so `scrollToNearestLocation` can tell whether the
                    // footer above is about to collapse.
                    val oldDate = selectDate
                    selectDate = day.date
                    // Rebinds every day and week footer, which moves the highlight and opens the
                    // footer under the new week.
                    this@OrderSelectArriveTimeDialog.binding.calendarView.notifyCalendarChanged()

                    val location = IntArray(2)
                    // `binding` here is the day cell's own binding, not the dialog's, so the
                    // position measured is that of the tapped cell.
                    binding.selectBgView.getLocationOnScreen(location)
                    scrollToNearestLocation(day, oldDate, location)
                    bindSummaryViews()
                }
            }
        }

        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View): DayViewContainer = DayViewContainer(view)

            // Called every time we need to reuse a container.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // Every visual state is reset on each bind, because a recycled container still
                // carries the look of its last date.
                container.day = day
                val textView = container.binding.calendarDayText
                val selectBgView = container.binding.selectBgView
                val dayFlagText = container.binding.dayFlagText

                if (day.owner == DayOwner.THIS_MONTH) {
                    textView.text = day.date.dayOfMonth.toString()
                } else {
                    textView.text = ""
                }

                // 如果时今天
                if (day.date == today) {
                    dayFlagText.showUi()
                    dayFlagText.text = getString(StringResourceIds7.calendar_today)
                } else {
                    dayFlagText.hideUi()
                }
                // 默认不选中
                selectBgView.hideUi(View.INVISIBLE)
                // 设置默认颜色
                textView.setTextColorRes(ColorRes.primary)
                dayFlagText.setTextColorRes(ColorRes.primary)

                when (day.owner) {
                    DayOwner.THIS_MONTH -> {
                        // Past days of this month are greyed, and they can never show the selected
                        // background.
                        if (day.date.isBefore(today)) {
                            // 置灰
                            textView.setTextColorRes(ColorRes.grey)
                            dayFlagText.setTextColorRes(ColorRes.grey)
                        } else {
                            // 如果已经选中
                            if (selectDate != null && selectDate == day.date) {
                                selectBgView.showUi()
                                selectBgView.setBackgroundResource(DrawableResources3.background_calendar_day_select)
                            } else {
                                selectBgView.hideUi()
                            }
                        }
                    }
                    DayOwner.PREVIOUS_MONTH, DayOwner.NEXT_MONTH -> {
                        dayFlagText.hideUi()
                    }
                }
            }
        }
    }

    private fun setMonthView() {
        class MonthViewContainer(view: View) : ViewContainer(view) {
            val textView: TextView = view.findViewById(ViewIds.monthTextView)
        }

        // 绑定月份布局
        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                val current = YearMonth.now()
                // The header is hidden for the current month and shown for all later months.
                if (current == month.yearMonth) {
                    container.view.hideUi()
                } else {
                    container.view.showUi()
                }

                val dateString = getString(
                    StringResourceIds7.format_date_year_month, month.year.toString(),
                    month.month.toString()
                )
                container.textView.text = dateString
            }
        }
    }

    private fun setWeekFooter() {
        class WeekFooterViewContainer(view: View) : ViewContainer(view) {
            val binding = RestaurantCalendarDatePickerBinding.bind(view)
            val hourView = binding.hourView
            val minuteView = binding.minuteView
        }

        binding.calendarView.weekFooterBinder =
            object : WeekFooterBinder<WeekFooterViewContainer> {
                // The wheels are set up once per new footer view, using the current `hours` list
                // and the stored hour. If the hour is missing from the list, both wheels start at
                // their first item.
                override fun create(view: View): WeekFooterViewContainer {
                    val container = WeekFooterViewContainer(view)

                    val indexOfHourData = hours.indexOf(hour)

                    container.hourView.setDataItems(hours as? ArrayList<Int>)
                    container.hourView.setIntegerNeedFormat(true)
                    container.minuteView.setIntegerNeedFormat(true)

                    if (indexOfHourData != -1) {
                        val indexOfMinuteData = originMinutes.indexOf(minute)
                        container.minuteView.setDataItems(minutes)

                        container.hourView.setSelectedItemPosition(indexOfHourData)
                        container.minuteView.setSelectedItemPosition(
                            if (indexOfMinuteData == -1) 0 else indexOfMinuteData
                        )
                    } else {
                        container.hourView.setSelectedItemPosition(0)
                        container.minuteView.setDataItems(minutes)
                    }
                    return container
                }

                override fun bind(container: WeekFooterViewContainer, week: CalendarWeek) {
                    val dateList = week.days.map { it.date }
                    // A week spanning two months is bound once per month. The footer opens only
                    // under the copy whose month matches the selected date, so it never appears
                    // twice.
                    if (selectDate != null && selectDate!!.getYearMonth().compareTo(week.yearMonth) == 0 && dateList.contains(
                            selectDate
                        )
                    ) {
                        val weekFooterBinding = container.binding
                        val containLayout = weekFooterBinding.containLayout
                        containLayout.showUi()

                        // Hours already passed are dropped for today. For example, at 14:40 the
                        // hours run from 15 to 23, a stored 11 becomes 15, and both minute slots
                        // remain. At 14:10 the hours run from 14, the stored hour becomes 14, and
                        // only :30 is left. After 23:30 the list is empty and the stored hour
                        // stays unchanged.
                        if (selectDate != null && selectDate!! == today) {
                            val date = Date()
                            // These locals shadow the dialog's `hour` and `minute`, which is why
                            // the stored values are reached through the qualified `this@` form.
                            val hour = DateUtils.getHour(date)
                            val minute = DateUtils.getMinute(date)
                            // 过滤掉小于当前时间的小时
                            hours = originHours.filter {
                                if (minute >= 30) it > hour else it >= hour
                            }
                            if (!hours.contains(this@OrderSelectArriveTimeDialog.hour)) {
                                hours.firstOrNull()?.let { this@OrderSelectArriveTimeDialog.hour = it }
                            }
                            // 过滤掉小于当前时间的分钟
                            minutes = if (hour == this@OrderSelectArriveTimeDialog.hour && minute < 30) {
                                arrayListOf(30)
                            } else {
                                originMinutes
                            }

                            container.minuteView.setDataItems(minutes)
                            container.hourView.setDataItems(hours as? ArrayList<Int>)
                        } else {
                            // Any other day restores the full hour and minute lists, undoing a
                            // filter left over from an earlier selection of today.
                            minutes = originMinutes
                            hours = originHours
                            container.hourView.setDataItems(hours as? ArrayList<Int>)
                        }

                        // A stored hour or minute missing from the filtered list makes the wheel
                        // show position 0, and the stored value follows the wheel.
                        val indexOfHourData = hours.indexOf(hour)
                        val indexOfMinuteData = minutes.indexOf(minute)
                        if (indexOfMinuteData == -1) minutes.firstOrNull()?.let { minute = it }

                        container.hourView.setSelectedItemPosition(if (indexOfHourData != -1) indexOfHourData else 0)
                        container.minuteView.setSelectedItemPosition(if (indexOfMinuteData != -1) indexOfMinuteData else 0)

                        // 监听分钟变化
                        if (container.minuteView.onItemSelectedListener == null) {
                            container.minuteView.onItemSelectedListener =
                                object : WheelView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        parent: WheelView,
                                        item: Any,
                                        position: Int
                                    ) {
                                        if (item is Int) {
                                            minute = item
                                        }
                                        bindSummaryViews()
                                    }
                                }
                        }
                        // 监听小时变化
                        if (container.hourView.onItemSelectedListener == null) {
                            container.hourView.onItemSelectedListener =
                                object : WheelView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        parent: WheelView,
                                        item: Any,
                                        position: Int
                                    ) {
                                        // Changing the hour can change which minute slots exist
                                        // for today. The minute list is rebuilt, and the wheel
                                        // keeps the stored minute's position if it is still
                                        // offered, otherwise position 0.
                                        if (item is Int) {
                                            hour = item

                                            // 重新过滤分钟数据
                                            if (selectDate != null && selectDate!! == today) {
                                                val date = Date()
                                                val hour = DateUtils.getHour(date)
                                                val minute = DateUtils.getMinute(date)
                                                // 过滤掉小于当前时间的分钟
                                                minutes = if (hour == this@OrderSelectArriveTimeDialog.hour && minute < 30) {
                                                    arrayListOf(30)
                                                } else {
                                                    originMinutes
                                                }
                                                container.minuteView.setDataItems(minutes)
                                            } else {
                                                minutes = originMinutes
                                                container.minuteView.setDataItems(minutes)
                                            }

                                            val indexOf = minutes.indexOf(minute)
                                            container.minuteView.setSelectedItemPosition(
                                                if (indexOf == -1) 0 else indexOf
                                            )
                                        }
                                        bindSummaryViews()
                                    }
                                }
                        }

                        // The return skips the hide branch below, which applies only to weeks that
                        // do not hold the selected date.
                        return
                    }
                    val containLayout = container.binding.containLayout
                    containLayout.hideUi()

                    // Clearing listeners on hidden footers stops a recycled, invisible footer from
                    // writing into `hour` or `minute`.
                    container.minuteView.removeOnItemSelectedListener()
                    container.hourView.removeOnItemSelectedListener()
                }
            }
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun scrollToToday() {
        binding.calendarView.smoothScrollToDate(today)
    }

    /**
     * With no date chosen the dialog only closes. With one, the listener gets the date at the
     * stored hour and minute before the dialog closes.
     */
    private fun confirmSelection() {
        selectDate?.let {
            listener?.invoke(it.atTime(hour, minute))
        }
        dismiss()
    }
}
