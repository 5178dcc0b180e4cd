package com.dordarex.whisperschina.home.homepage.detail

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls the target item to the top of the list, [topOffset] pixels down (below a toolbar).
 */
class TopLinearSmoothScroller(context: Context, private val topOffset: Int) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        boxStart + topOffset - viewStart
}
