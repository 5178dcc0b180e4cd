/*
 * Formats an Int as two zero-padded base-60 fields, so 135 gives "02:15".
 */
package com.dordarex.whisperschina.core.utilities.ext

fun Int.minuteToTimeFormat(): String {
    val minutes = this / 60
    return String.format("%02d:%02d", minutes, this % 60)
}
