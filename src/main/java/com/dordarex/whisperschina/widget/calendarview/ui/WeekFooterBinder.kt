package com.dordarex.whisperschina.widget.calendarview.ui

import android.view.View
import com.dordarex.whisperschina.widget.calendarview.model.CalendarWeek

/**
 * Binds the view shown below each week row, such as a time picker under the week of the selected
 * day.
 */
interface WeekFooterBinder<T : ViewContainer> {
    fun create(view: View): T

    fun bind(container: T, week: CalendarWeek)
}
