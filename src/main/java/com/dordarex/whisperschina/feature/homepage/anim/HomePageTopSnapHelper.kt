/*
 * Snaps a vertical RecyclerView so that an item's top lines up with the top of its padded area,
 * but only near the start of the list. SnapHelper calls findTargetSnapPosition on a fling; once
 * scrolling settles, it calls findSnapView and then calculateDistanceToFinalSnap for the offset.
 * Both finders give up when the first visible position plus the candidate's position is above 1,
 * so past the first two items the list scrolls freely. The vertical OrientationHelper is cached in
 * mVerticalHelper; clearHelper drops it so the next call builds one from the layout manager passed
 * at that time.
 */
package com.dordarex.whisperschina.feature.homepage.anim

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class HomePageTopSnapHelper : SnapHelper() {

    /**
     * Built from the first layout manager seen and reused after that.
     */
    private var mVerticalHelper: OrientationHelper? = null

    /**
     * Gives the offset of the item's decorated top from the start edge. For example, a top at 40
     * with 16 padding under clipToPadding gives 24, and a positive value scrolls the content up by
     * that much.
     */
    private fun distanceToStart(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
        helper: OrientationHelper
    ): Int {
        val padding = if (layoutManager.clipToPadding) helper.startAfterPadding else 0
        return helper.getDecoratedStart(targetView) - padding
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // The x slot always stays 0, and the y slot is filled only when the layout scrolls
        // vertically.
        val out = IntArray(2)
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(
                layoutManager,
                targetView,
                getVerticalHelper(layoutManager)
            )
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * Picks the child whose decorated center is nearest the middle of the padded space. For
     * example, start 0 and total 1000 give a middle of 500, so a child at 300 with height 400
     * scores 0. On a tie, the earlier child is kept.
     */
    private fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var closestChild: View? = null
        val childDifference = helper.startAfterPadding + helper.totalSpace / 2
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val difference = Math.abs(
                (helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - childDifference).toDouble()
            ).toInt()
            if (difference < closestDistance) {
                closestDistance = difference
                closestChild = child
            }
        }
        return closestChild
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager.canScrollVertically()) {
            val findCenterView = findCenterView(
                layoutManager, getVerticalHelper(
                    layoutManager
                )
            )

            if (findCenterView != null) {
                val findCenterViewPosition = layoutManager.getPosition(findCenterView)

                // Snapping is allowed only while the first visible position plus the chosen
                // position is at most 1. First visible 0 with center item 1 snaps; first visible 1
                // with center item 1 does not.
                if (layoutManager is LinearLayoutManager
                    && layoutManager.findFirstVisibleItemPosition() + findCenterViewPosition > 1) {
                    return null
                }
            }

            return findCenterView
        }
        return null
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount === 0) {
            return RecyclerView.NO_POSITION
        }
        val verticalHelper = getVerticalHelper(layoutManager)
        // get child closest to RecyclerView's top
        var closestDistanceToStart = Int.MAX_VALUE
        var closestToEnd = Int.MIN_VALUE
        var closestStartView: View? = null
        var closestEndView: View? = null
        val childCount = layoutManager.childCount
        // After the loop, closestEndView is the child whose top is nearest at or above the start
        // edge (largest distance at most 0). closestStartView is the nearest one at or below that
        // edge. A child exactly at the edge can be both.
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            if (child == null) {
                continue
            }
            val distanceToStart = distanceToStart(
                layoutManager,
                child, verticalHelper
            )
            if (distanceToStart in (closestToEnd + 1)..0) {
                closestToEnd = distanceToStart
                closestEndView = child
            }
            if (distanceToStart in 0 until closestDistanceToStart) {
                closestDistanceToStart = distanceToStart
                closestStartView = child
            }
        }
        // A positive velocityY is a fling toward later items. With no matching view, the current
        // position falls back to 0.
        val forwardDirection = velocityY > 0
        val current = if (forwardDirection && closestStartView != null) {
            layoutManager.getPosition(closestStartView)
        } else if (!forwardDirection && closestEndView != null) {
            layoutManager.getPosition(closestEndView)
        } else {
            0
        }

        var firstVisibleItemPosition = 0
        if (layoutManager is LinearLayoutManager) {
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        }

        if (current + firstVisibleItemPosition > 1) {
            return RecyclerView.NO_POSITION
        }

        val targetView = (if (forwardDirection) closestEndView else closestStartView)
            ?: return RecyclerView.NO_POSITION

        val reverseLayout = isReverseLayout(layoutManager)

        // In a normal layout, a forward fling targets the item after the one partly above the top,
        // and a backward fling targets the item before the one just below it. For example, first
        // visible 0 with a forward fling and item 0's top at -200 gives result 1, and 0 + 1 = 1
        // passes the final check.
        var updateLocation = if (reverseLayout == forwardDirection) -1 else 1
        var resultPosition = layoutManager.getPosition(targetView) + updateLocation

        // A target out of range gives no snap; it is not clamped.
        if (resultPosition < 0 || resultPosition >= itemCount) {
            return RecyclerView.NO_POSITION
        }
        if (firstVisibleItemPosition + resultPosition > 1) return RecyclerView.NO_POSITION

        return resultPosition
    }




    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return mVerticalHelper!!
    }

    /**
     * Asks for the scroll direction toward the last item, and a negative component means the end
     * lies up or left, which counts as reversed. itemCount is at least 1 here, because
     * findTargetSnapPosition returns earlier when it is 0.
     */
    private fun isReverseLayout(layoutManager: RecyclerView.LayoutManager): Boolean {
        val itemCount = layoutManager.itemCount
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            val vectorForEnd = (layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider).computeScrollVectorForPosition(itemCount - 1)
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0
            }
        }
        return false
    }

    /**
     * Lets the next getVerticalHelper call rebuild the helper when the RecyclerView gets a
     * different layout manager.
     */
    fun clearHelper() {
        mVerticalHelper = null
    }
}
