/*
 * Converts between LazyListState positions and value indices for wheel pickers. Cyclic wheels
 * start midway through the repeated values and read them by floor modulo, while non-cyclic wheels
 * shift positions by centerOffset.
 */
package com.dordarex.whisperschina.uikit.compose.wheelpicker

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs
import kotlin.math.roundToInt

const val DEFAULT_WHEEL_VISIBLE_ITEMS: Int = 7

// Number of value cycles laid out in a cyclic wheel.
internal const val WHEEL_CYCLE_BLOCKS = 400

internal fun normalizeVisibleItems(visibleItems: Int): Int {
    // Forces an odd count so one row sits in the centre, so 6 becomes 7.
    return if (visibleItems % 2 == 0) visibleItems + 1 else visibleItems
}

internal fun resolveVisibleItems(requestedVisibleItems: Int, valuesSize: Int): Int {
    val normalized = normalizeVisibleItems(requestedVisibleItems)
    // The count shrinks only when there are fewer values than rows; for example, (7, 4) gives 5.
    if (valuesSize <= 0 || valuesSize >= normalized) return normalized

    return if (valuesSize % 2 == 0) valuesSize + 1 else valuesSize
}

internal fun floorMod(value: Int, divisor: Int): Int {
    val result = value % divisor
    return if (result < 0) result + divisor else result
}

internal fun computeInitialFirstVisibleIndex(
    valuesSize: Int,
    selectedIndex: Int,
    cyclic: Boolean,
    centerOffset: Int
): Int {
    if (cyclic) {
        val center = (valuesSize * WHEEL_CYCLE_BLOCKS) / 2
        // Snaps to the start of a cycle: with 60 values this gives 12000 + selectedIndex, minus
        // centerOffset.
        val base = center - (center % valuesSize) + selectedIndex
        return (base - centerOffset).coerceAtLeast(0)
    }

    return (selectedIndex + centerOffset - centerOffset).coerceAtLeast(0)
}

internal fun currentCenteredIndex(
    state: LazyListState,
    itemHeightPx: Float,
    centerOffset: Int
): Int {
    // For example, index 10 scrolled 14 of 28px with offset 3 gives 13.5, which rounds to 14.
    val fractionalIndex = state.firstVisibleItemIndex + (state.firstVisibleItemScrollOffset / itemHeightPx)
    return (fractionalIndex + centerOffset).roundToInt()
}

internal fun indexForCentered(
    centeredIndex: Int,
    valuesSize: Int,
    cyclic: Boolean,
    centerOffset: Int
): Int? {
    if (valuesSize == 0) return null

    return if (cyclic) {
        floorMod(centeredIndex, valuesSize)
    } else {
        // Non-cyclic positions that fall outside the values give null.
        val actual = centeredIndex - centerOffset
        if (actual in 0 until valuesSize) actual else null
    }
}

internal fun nearestCenteredIndexForValueIndex(
    currentCenteredIndex: Int,
    valuesSize: Int,
    targetIndex: Int,
    cyclic: Boolean,
    centerOffset: Int
): Int {
    if (!cyclic) return targetIndex + centerOffset

    // Trying the target in this cycle and in its two neighbours picks the shortest scroll; for
    // example, current 12005, size 60 and target 58 give 11998.
    val previousCycleCenter = currentCenteredIndex - floorMod(currentCenteredIndex, valuesSize)
    val candidate = previousCycleCenter + targetIndex

    return listOf(candidate - valuesSize, candidate, candidate + valuesSize)
        .minBy { abs(it - currentCenteredIndex) }
}
