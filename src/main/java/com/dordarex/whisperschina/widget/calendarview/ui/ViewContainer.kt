package com.dordarex.whisperschina.widget.calendarview.ui

import android.view.View

/**
 * Holds a day, header or footer view; subclasses keep references to its child views.
 */
open class ViewContainer(val view: View)
