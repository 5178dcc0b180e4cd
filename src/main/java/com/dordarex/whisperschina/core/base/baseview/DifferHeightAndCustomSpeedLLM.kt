/*
 * A vertical LinearLayoutManager that builds its scroll offset from cached row heights, so rows of
 * different heights still give a consistent offset. It also smooth-scrolls with the capped-speed
 * scroller. onLayoutCompleted fills the cache and computeVerticalScrollOffset reads it.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DifferHeightAndCustomSpeedLLM(context: Context) : LinearLayoutManager(context) {

    private val scroller by lazy { CustomSpeedLinearSmoothScroller(context) }
    /**
     * Maps each adapter position to its last measured view height. Entries are only added or
     * overwritten, never removed.
     */
    private val heightMap = hashMapOf<Int, Int>()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {

        if (childCount == 0) {
            return 0
        }

        return try {
            var distance = 0
            val firstVisibleItemPosition = findFirstVisibleItemPosition()
            findViewByPosition(firstVisibleItemPosition)!!.let {
                distance -= it.y.toInt()
            }
            // The offset is the sum of the heights above the first visible row, plus how far that
            // row is scrolled off. Example: rows 0 and 1 cached as 100 and 120, and row 2 first
            // visible at y -30, give 30 + 220 = 250. Rows never laid out count as 0.
            for (i in 0 until firstVisibleItemPosition) {
                distance += heightMap[i] ?: 0
            }
            distance
        } catch (e: Exception) {
            // If the first visible view is missing, the !! throws and the offset falls back to 0.
            0
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            heightMap[getPosition(child!!)] = child.height
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        super.smoothScrollToPosition(recyclerView, state, position)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
