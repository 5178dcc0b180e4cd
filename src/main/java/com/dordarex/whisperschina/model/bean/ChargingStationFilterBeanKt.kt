/*
 * Converts a filter item into a selection state, or yields null when name, keyName, value or
 * content is missing; a null selected becomes false.
 */
@file:JvmName("ChargingStationFilterBeanKt")

package com.dordarex.whisperschina.model.bean

fun ChargingStationFilterItemBean.transSelectModel(): ChargingStationFilterSelectState? {
    return if (name != null && keyName != null && value != null && content != null) {
        ChargingStationFilterSelectState(
            keyName,
            value,
            name,
            content,
            selected == true,
        )
    } else {
        null
    }
}
