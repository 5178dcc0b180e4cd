/*
 * Sizing for one wheel picker: the visible row count (defaulting to the shared constant), row
 * height and line spacing.
 */
package com.dordarex.whisperschina.uikit.compose.wheelpicker

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SingleWheelPickerStyle(
    val visibleItems: Int = DEFAULT_WHEEL_VISIBLE_ITEMS,
    val itemHeight: Dp = 28.dp,
    val lineSpacing: Dp = 5.dp
)
