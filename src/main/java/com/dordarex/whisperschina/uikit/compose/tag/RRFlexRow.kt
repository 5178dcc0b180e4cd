/*
 * Holds one wrapped row's summed item width, tallest item height and placeables.
 */
package com.dordarex.whisperschina.uikit.compose.tag

import androidx.compose.ui.layout.Placeable

data class RRFlexRow(
    val rowWidth: Int,
    val rowHeight: Int,
    val column: List<Placeable> = arrayListOf()
)
