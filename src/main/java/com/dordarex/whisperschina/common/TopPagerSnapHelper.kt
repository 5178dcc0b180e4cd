/*
 * Snaps a RecyclerView so that an item's leading edge lines up with the list's start, like paging.
 * SnapHelper calls findSnapView after a scroll settles and findTargetSnapPosition on a fling. Both
 * measure each child's offset from the start edge through distanceToStart, and
 * calculateDistanceToFinalSnap returns the scroll needed to align the chosen view. One
 * OrientationHelper per axis is created lazily and reused.
 */
package com.dordarex.whisperschina.common

import android.graphics.PointF
import android.view.View

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * to implement snap effect like ViewPager ( align to start )
 */
class TopPagerSnapHelper : SnapHelper() {

    private var mVerticalHelper: OrientationHelper? = null
    private var mHorizontalHelper: OrientationHelper? = null

    private fun distanceToStart(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View, helper: OrientationHelper
    ): Int {
        // Gives the child's decorated start relative to the list start, subtracting padding only
        // under clipToPadding. For example, a start of 40 with padding 16 gives 24, and a negative
        // result means the child begins before the start edge.
        return (helper.getDecoratedStart(targetView).minus(if (layoutManager.clipToPadding) helper.startAfterPadding else 0))
    }

    private fun getHorizontalHelper(
        layoutManager: RecyclerView.LayoutManager
    ): OrientationHelper {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return mHorizontalHelper!!
    }

    private fun getOrientationHelper(
        layoutManager: RecyclerView.LayoutManager
    ): OrientationHelper? {
        // Vertical wins when both axes scroll, and no scrolling axis gives null, which makes the
        // callers give up.
        return if (layoutManager.canScrollVertically()) {
            getVerticalHelper(layoutManager)
        } else if (layoutManager.canScrollHorizontally()) {
            getHorizontalHelper(layoutManager)
        } else {
            null
        }
    }

    private fun getVerticalHelper(
        layoutManager: RecyclerView.LayoutManager
    ): OrientationHelper {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return mVerticalHelper!!
    }


    private fun isForwardFling(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int, velocityY: Int
    ): Boolean {
        return if (layoutManager.canScrollHorizontally()) {
            velocityX > 0
        } else {
            velocityY > 0
        }
    }

    private fun isReverseLayout(layoutManager: RecyclerView.LayoutManager): Boolean {
        val itemCount = layoutManager.itemCount
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            val vectorForEnd: PointF? = layoutManager.computeScrollVectorForPosition(itemCount - 1)
            if (vectorForEnd != null) {
                // A negative component toward the last item means items run backwards along that
                // axis.
                return vectorForEnd.x < 0 || vectorForEnd.y < 0
            }
        }
        return false
    }


    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        val out =
            IntArray(2)
        // Each scrollable axis gets its own offset, and an axis that cannot scroll stays 0.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(layoutManager, targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(layoutManager, targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }
        return out
    }


    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int, velocityY: Int
    ): Int {
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            // -1 equals RecyclerView.NO_POSITION, so an empty list never snaps.
            return -1
        }

        var closestChildAhead: View? = null
        var distanceToStartAhead = Integer.MIN_VALUE

        var closestChildBehind: View? = null
        var distanceToStartBehind = Integer.MAX_VALUE

        val helper = getOrientationHelper(layoutManager) ?: return RecyclerView.NO_POSITION

        val childCount = layoutManager.childCount
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: continue

            val distance = distanceToStart(layoutManager, child, helper)

            // Keeps the child at or before the start edge whose distance is nearest zero, and
            // below it the nearest child at or after the edge. A child exactly at the start (0)
            // qualifies for both.
            if (distance <= 0 && distance > distanceToStartAhead) {
                distanceToStartAhead = distance
                closestChildAhead = child
            }

            if (distance >= 0 && distance < distanceToStartBehind) {
                distanceToStartBehind = distance
                closestChildBehind = child
            }
        }

        val forwardFling = isForwardFling(layoutManager, velocityX, velocityY)
        // A forward fling (positive velocity on the scrolling axis) goes to the nearest child at
        // or past the start, and a backward one goes to the nearest child at or before it.
        if (forwardFling && closestChildBehind != null) {
            return layoutManager.getPosition(closestChildBehind)
        }

        if (!forwardFling && closestChildAhead != null) {
            return layoutManager.getPosition(closestChildAhead)
        }

        // If that side has no visible child, the target is one position away from the child on the
        // other side.
        val anchorView = if (forwardFling) closestChildAhead else closestChildBehind
        if (anchorView == null) {
            return RecyclerView.NO_POSITION
        }

        val position = layoutManager.getPosition(anchorView)
        // In a normal layout a forward fling steps +1 and a backward one -1, and a reverse layout
        // flips this. For example, anchor 5 with a forward fling becomes 6 normally and 4 when
        // reversed.
        val vectorForEnd = isReverseLayout(layoutManager) == forwardFling
        val offset = if (vectorForEnd) -1 else 1
        val targetPos = position + offset

        // Stepping past the first or last item gives NO_POSITION.
        return if ((targetPos < 0) || (targetPos >= itemCount))
            RecyclerView.NO_POSITION
        else targetPos
    }

    /**
     * The child whose start lies closest to the list's start is the one to snap.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = getOrientationHelper(layoutManager) ?: return null
        var closestChild: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            // The absolute value lets a child just before the start compete equally with one just
            // after it. On a tie the earlier child wins, because the comparison is strict.
            val distance = kotlin.math.abs(distanceToStart(layoutManager, child, helper))
            if (distance < closestDistance) {
                closestDistance = distance
                closestChild = child
            }
        }
        return closestChild
    }
}
