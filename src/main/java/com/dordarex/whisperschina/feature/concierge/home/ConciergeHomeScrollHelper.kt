/*
 * Helpers for the concierge home screen's scrolling. A nested-scroll connection passes each
 * consumed vertical delta to a callback, and a separate function turns such a delta into show,
 * hide or no change for the bottom bar. Pure functions also place the filter bar in root
 * coordinates and decide whether back-to-top jumps or animates.
 */
package com.dordarex.whisperschina.feature.concierge.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.ranges.coerceAtLeast

internal fun buildConciergeHomeScrollConnection(
    onPostScrollConsumed: (Float) -> Unit
): NestedScrollConnection = object : NestedScrollConnection {
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Only the delta the child already used is reported; returning Offset.Zero claims none of
        // the leftover scroll.
        onPostScrollConsumed(consumed.y)
        return Offset.Zero
    }
}

/**
 * 把消费到的滚动方向映射成"底部栏应显隐"意图。
 * - 向上滚（看下方内容，dy < -threshold）→ 隐藏
 * - 向下滚（回到顶部，dy > threshold）→ 显示
 * - 小抖动返回 null，不切换
 */
internal fun resolveBottomBarVisibility(consumedY: Float): Boolean? {
    // Both comparisons are strict, so a consumedY of exactly 10f or -10f gives null.
    val threshold = 10f
    return when {
        consumedY < -threshold -> false
        consumedY > threshold -> true
        else -> null
    }
}

/**
 * Example: an item top of 120 plus an offset of 16 gives 136f.
 */
internal fun resolveFilterPlaceholderTopInRoot(
    filterItemTopPx: Int,
    filterContentOffsetPx: Int
): Float = (filterItemTopPx + filterContentOffsetPx).toFloat()

internal fun resolveFilterTopInRoot(
    filterTopInRootPx: Float?,
    topBarBottomInRootPx: Float,
    isFilterPinned: Boolean,
    isFilterPlaceholderVisible: Boolean
): Float? = when {
    // The placeholder case wins over isFilterPinned; the top is raised to the bar's bottom (80f
    // with a bar at 120f gives 120f), and a null top stays null.
    isFilterPlaceholderVisible -> filterTopInRootPx?.coerceAtLeast(topBarBottomInRootPx)
    isFilterPinned -> topBarBottomInRootPx
    else -> null
}

private const val BACK_TO_TOP_MAX_ANIMATED_ITEM_INDEX = 20

/**
 * Index 20 still returns false; only 21 and beyond jump.
 */
internal fun shouldJumpToBackToTopAnchor(firstVisibleItemIndex: Int): Boolean =
    firstVisibleItemIndex > BACK_TO_TOP_MAX_ANIMATED_ITEM_INDEX
