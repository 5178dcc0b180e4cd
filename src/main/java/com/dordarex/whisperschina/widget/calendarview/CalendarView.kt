/*
 * setup turns a range of months into CalendarMonth models, each a list of seven-day weeks, and
 * installs a MonthAdapter over them. The adapter creates one MonthLayout per week count. Each
 * layout inflates its header, day and footer views once and asks the binders for containers. On
 * every reuse, bind then pushes a month's data into those containers. Because containers are made
 * only when a layout is created, changing a binder or the footer size replaces the adapter so that
 * every layout is rebuilt. Scrolling and the visible-day queries read back the layouts currently
 * attached.
 */
package com.dordarex.whisperschina.widget.calendarview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.R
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
import java.time.YearMonth

/**
 * Vertical list of months. Each month shows a header, then its week rows of seven day cells (the
 * first and last rows padded with days of the neighbouring months), each row followed by a footer.
 * The layouts come from the cv_dayViewResource, cv_monthHeaderResource and cv_weekFooterResource
 * attributes; the binders fill them.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Layout ids read from the view's attributes. 0 means the attribute is absent, and MonthLayout
     * then inflates no view of that kind.
     */
    private val dayViewResource: Int
    private val monthHeaderResource: Int
    private val weekFooterResource: Int

    /**
     * Filled by setup; a month's adapter position is its index in this list.
     */
    private var months: List<CalendarMonth> = emptyList()
    /**
     * When set, every week footer gets this width and height instead of the size from its inflated
     * layout.
     */
    private var weekFooterSize: Size? = null

    /**
     * May be set before or after setup. Before setup there is no adapter yet, so nothing is
     * rebuilt.
     */
    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            rebuildViews()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            rebuildViews()
        }

    var weekFooterBinder: WeekFooterBinder<*>? = null
        set(value) {
            field = value
            rebuildViews()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        weekFooterResource = a.getResourceId(R.styleable.CalendarView_cv_weekFooterResource, 0)
        a.recycle()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Both ends are included. If startMonth is after endMonth, the list is empty and nothing is
     * shown. Each call builds a fresh adapter, so existing layouts are discarded.
     */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = mutableListOf<CalendarMonth>()
        var month = startMonth
        while (month <= endMonth) {
            list.add(buildMonth(month, firstDayOfWeek))
            month = month.plusMonths(1)
        }
        months = list
        adapter = MonthAdapter()
    }

    fun setWeekFooterSize(size: Size) {
        weekFooterSize = size
        rebuildViews()
    }

    /**
     * Rebinds the existing layouts without recreating them. It fits changed day state, but not
     * changed binders or footer size.
     */
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Scrolls so that the week row holding [date] is at the top of the list.
     */
    fun smoothScrollToDate(date: LocalDate) {
        // A date outside the set-up range returns here and leaves the list where it is.
        val position = months.indexOfFirst { it.yearMonth == date.getYearMonth() }
        if (position < 0) return
        // Index of the week row, inside the date's month, that holds the date as one of the
        // month's own days.
        val weekIndex = months[position].weeks.indexOfFirst { week ->
            week.days.any { it.date == date && it.owner == DayOwner.THIS_MONTH }
        }
        val scroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            // Runs once the target month view is laid out. boxStart - viewStart alone would put
            // the month's top at the list top; subtracting the row's top within the month moves
            // further, so that row lands there instead. Example: month top at 100 px, row top 300
            // px and box start 0 give -400, lifting the row from 400 to 0. If the row can't be
            // found, the month's top is used.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                val row = (findViewByPosition(position) as? MonthLayout)?.weekRows?.getOrNull(weekIndex)
                return boxStart - viewStart - (row?.top ?: 0)
            }
        }
        scroller.targetPosition = position
        layoutManager?.startSmoothScroll(scroller)
    }

    /**
     * The first month with any part on screen. It is null when no item is visible, since
     * NO_POSITION is -1 and getOrNull gives null for it.
     */
    fun findFirstVisibleMonth(): CalendarMonth? {
        val position = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: NO_POSITION
        return months.getOrNull(position)
    }

    fun findFirstVisibleDay(): CalendarDay? = visibleDays().firstOrNull()

    fun findLastVisibleDay(): CalendarDay? = visibleDays().lastOrNull()

    private fun findViewByPosition(position: Int): View? = layoutManager?.findViewByPosition(position)

    /**
     * Collects the month's own days whose cells are at least partly on screen. Padding days and
     * cells without a container are never counted.
     */
    private fun visibleDays(): List<CalendarDay> {
        val visible = Rect()
        val result = mutableListOf<CalendarDay>()
        for (i in 0 until childCount) {
            val monthLayout = getChildAt(i) as? MonthLayout ?: continue
            monthLayout.dayCells.forEach { (view, day) ->
                if (day.owner == DayOwner.THIS_MONTH && view.isShown && view.getGlobalVisibleRect(visible)) {
                    result.add(day)
                }
            }
        }
        // Attached children need not be in date order, so the result is sorted before the first or
        // last day is taken.
        return result.sortedBy { it.date }
    }

    /**
     * A new adapter makes RecyclerView drop its old layouts. Every MonthLayout is then recreated
     * and calls create on the current binders with the current footer size.
     */
    private fun rebuildViews() {
        if (adapter != null) adapter = MonthAdapter()
    }

    private fun buildMonth(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        // Number of padding days before the 1st. Example: March 2024 starts on a Friday (5); with
        // Monday (1) first this gives 4, so the first row starts on 26 February.
        val leading = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var date = first.minusDays(leading.toLong())
        val weeks = mutableListOf<CalendarWeek>()
        // A row is added while its first day is on or before the month's last day, so the last row
        // may end in the next month. March 2024 from above gives five rows, 26 Feb to 31 Mar.
        while (date <= yearMonth.atEndOfMonth()) {
            val days = (0 until 7).map {
                val day = date.plusDays(it.toLong())
                val owner = when {
                    day.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    day.isAfter(yearMonth.atEndOfMonth()) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(day, owner)
            }
            weeks.add(CalendarWeek(yearMonth, days))
            date = date.plusDays(7)
        }
        return CalendarMonth(yearMonth, weeks)
    }

    /**
     * One month: header, then per week a row of day cells and the week footer.
     */
    private inner class MonthLayout(context: Context, weekCount: Int) : LinearLayout(context) {
        /**
         * The header and its container are null when no header resource or no header binder is
         * set.
         */
        val header: View?
        val headerContainer: ViewContainer?
        val weekRows = mutableListOf<LinearLayout>()
        /**
         * For each week row, seven containers in column order. An entry is null when no day
         * resource or no day binder is set, and bind then skips that cell.
         */
        val dayContainers = mutableListOf<List<ViewContainer?>>()
        val footerContainers = mutableListOf<ViewContainer?>()
        /**
         * Refilled on every bind with each bound cell's view and day, for visibleDays.
         */
        val dayCells = mutableListOf<Pair<View, CalendarDay>>()

        init {
            orientation = VERTICAL
            layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val inflater = LayoutInflater.from(context)
            // Views are inflated against this layout without being attached, so they get
            // LinearLayout params. They are then added in order: the header, then each row
            // followed by its footer.
            header = if (monthHeaderResource != 0) inflater.inflate(monthHeaderResource, this, false) else null
            header?.let { addView(it) }
            headerContainer = header?.let { monthHeaderBinder?.create(it) }
            repeat(weekCount) {
                val row = LinearLayout(context).apply { orientation = HORIZONTAL }
                val containers = (0 until 7).map {
                    if (dayViewResource == 0) return@map null
                    val dayView = inflater.inflate(dayViewResource, row, false)
                    // Zero width with weight 1 splits the row into seven equal columns.
                    row.addView(dayView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                    dayBinder?.create(dayView)
                }
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                weekRows.add(row)
                dayContainers.add(containers)
                val footer = if (weekFooterResource != 0) inflater.inflate(weekFooterResource, this, false) else null
                footer?.let {
                    val size = weekFooterSize
                    // With no size set, the layout params from inflation keep the footer's own XML
                    // size.
                    addView(it, if (size != null) LayoutParams(size.width, size.height) else it.layoutParams)
                }
                // An entry is added even when null, so footerContainers stays indexed by week like
                // dayContainers.
                footerContainers.add(footer?.let { weekFooterBinder?.create(it) })
            }
        }

        /**
         * The unchecked casts hold because each container was made by the same binder's create;
         * replacing a binder rebuilds the layouts.
         */
        @Suppress("UNCHECKED_CAST")
        fun bind(month: CalendarMonth) {
            headerContainer?.let { (monthHeaderBinder as? MonthHeaderFooterBinder<ViewContainer>)?.bind(it, month) }
            // A recycled layout still holds the previous month's cells, so the list is cleared
            // first.
            dayCells.clear()
            month.weeks.forEachIndexed { index, week ->
                week.days.forEachIndexed { dayIndex, day ->
                    val container = dayContainers[index][dayIndex] ?: return@forEachIndexed
                    dayCells.add(container.view to day)
                    (dayBinder as? DayBinder<ViewContainer>)?.bind(container, day)
                }
                footerContainers[index]?.let { (weekFooterBinder as? WeekFooterBinder<ViewContainer>)?.bind(it, week) }
            }
        }
    }

    private class MonthHolder(val layout: View) : ViewHolder(layout)

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount(): Int = months.size

        // The week count of a month (4 to 6) is its view type, so recycled layouts fit.
        override fun getItemViewType(position: Int): Int = months[position].weeks.size

        /**
         * viewType is the month's week count, so the layout is built with exactly that many rows.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder =
            MonthHolder(MonthLayout(parent.context, viewType))

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            (holder.layout as MonthLayout).bind(months[position])
        }
    }
}
