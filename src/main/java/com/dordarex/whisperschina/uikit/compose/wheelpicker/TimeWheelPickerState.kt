/*
 * Holds the hour and minute as Compose int state, so reads track changes. The constructor and
 * setTime clamp values to 0–23 and 0–59, and the setters are internal, so only module code can
 * write the properties directly.
 */
package com.dordarex.whisperschina.uikit.compose.wheelpicker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

class TimeWheelPickerState(
    initialHour: Int,
    initialMinute: Int
) {
    var hour by mutableIntStateOf(initialHour.coerceIn(0, 23))
        internal set

    var minute by mutableIntStateOf(initialMinute.coerceIn(0, 59))
        internal set

    fun setTime(hour: Int, minute: Int) {
        this.hour = hour.coerceIn(0, 23)
        this.minute = minute.coerceIn(0, 59)
    }
}
