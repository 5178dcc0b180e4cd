/*
 * Immutable integer width and height pair, compared and copied by value.
 */
package com.dordarex.whisperschina.widget.calendarview.utils

data class Size(val width: Int, val height: Int)
