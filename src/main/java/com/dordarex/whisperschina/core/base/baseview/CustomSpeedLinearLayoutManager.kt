/*
 * A vertical LinearLayoutManager whose smoothScrollToPosition runs one reused
 * CustomSpeedLinearSmoothScroller, so programmatic scrolls use the capped durations defined there.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomSpeedLinearLayoutManager(context: Context): LinearLayoutManager(context) {

    private val scroller by lazy { CustomSpeedLinearSmoothScroller(context) }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        super.smoothScrollToPosition(recyclerView, state, position)
        // Starting this scroller stops the default one the superclass has just started, so only
        // the capped scroll runs.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
