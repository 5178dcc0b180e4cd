/*
 * Serializable hour and minute pair; formatTime pads each to two digits, so 7 and 5 give "07:05",
 * with no range check.
 */
package com.dordarex.whisperschina.service.wrcs.model

import java.util.Locale

import kotlinx.serialization.Serializable

@Serializable
data class DepartureTime(
    val hour: Int,
    val minute: Int,
) {
    /** 格式化为 HH:mm 显示 */
    val formatTime: String
        get() = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
}
