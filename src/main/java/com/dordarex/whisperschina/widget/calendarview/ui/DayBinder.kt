/*
 * Creates a container once per inflated day view, then binds each shown day into it.
 */
package com.dordarex.whisperschina.widget.calendarview.ui

import android.view.View
import com.dordarex.whisperschina.widget.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T

    fun bind(container: T, day: CalendarDay)
}
