/*
 * Creates a container per inflated month header view and binds each shown month into it.
 */
package com.dordarex.whisperschina.widget.calendarview.ui

import android.view.View
import com.dordarex.whisperschina.widget.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T

    fun bind(container: T, month: CalendarMonth)
}
