/*
 * Places the measured items of one wrapped row. computerSpace picks the gap between items and
 * computerStart the left offset from the horizontal arrangement, computerTop aligns each item
 * within the row height, and flexElement walks the items left to right, calling action with each x
 * and y. Rows built by RRFlexLayout always hold at least one item, so the divisions by item count
 * never divide by zero.
 */
package com.dordarex.whisperschina.uikit.compose.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.Placeable

internal class RRFlexArrangement(
    val flexRow: RRFlexRow,
    val rowTop: Int,
    val horizonSpace: Int,
    val maxWidth: Int,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
    val action: Placeable.(x: Int, y: Int) -> Unit,
) {
    fun computerSpace() = when (horizontalArrangement) {
        Arrangement.Start, Arrangement.Center, Arrangement.End -> horizonSpace
        // The leftover width is split into one more gap than there are items: maxWidth 300,
        // rowWidth 200 and three items give 100 / 4 = 25 before, between and after the items.
        Arrangement.SpaceEvenly -> {
            (maxWidth - flexRow.rowWidth) / (flexRow.column.size + 1)
        }

        Arrangement.SpaceBetween -> {
            // A single item has no gap to distribute
            if (flexRow.column.size > 1) {
                (maxWidth - flexRow.rowWidth) / (flexRow.column.size - 1)
            } else {
                0
            }
        }

        Arrangement.SpaceAround -> {
            (maxWidth - flexRow.rowWidth) / flexRow.column.size
        }

        else -> 0
    }

    fun computerStart() = when (horizontalArrangement) {
        Arrangement.Start -> 0
        // Centres the row including its fixed gaps: maxWidth 300, rowWidth 200, three items and
        // space 8 give (300 - 200 - 16) / 2 = 42.
        Arrangement.Center -> {
            (maxWidth - flexRow.rowWidth - (flexRow.column.size - 1) * horizonSpace) / 2
        }

        Arrangement.End -> {
            maxWidth - (flexRow.rowWidth + (flexRow.column.size - 1) * horizonSpace)
        }

        Arrangement.SpaceEvenly -> computerSpace()
        Arrangement.SpaceBetween -> 0
        Arrangement.SpaceAround -> computerSpace() / 2
        else -> 0
    }

    fun computerTop(itemHeight: Int) = when (verticalArrangement) {
        Arrangement.Center -> (flexRow.rowHeight - itemHeight) / 2
        Arrangement.Top -> 0
        Arrangement.Bottom -> flexRow.rowHeight - itemHeight
        else -> 0
    }


    fun flexElement() {
        val currentSpace = computerSpace()
        var currentLeft = computerStart()
        flexRow.column.let { placeables ->
            placeables.forEach { placeable ->
                val currentTop = computerTop(placeable.height)
                placeable.action(currentLeft, rowTop + currentTop)
                currentLeft += placeable.width + currentSpace
            }
        }
    }

}
