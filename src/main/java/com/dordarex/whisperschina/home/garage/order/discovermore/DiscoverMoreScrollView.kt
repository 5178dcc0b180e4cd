package com.dordarex.whisperschina.home.garage.order.discovermore

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Record the latest swipe event's down position,
 * and check whether the difference with the current press is large enough to call 'scrolled down or up'.
 *
 * It will trigger [ScrollListener.onScrolledDown] or [ScrollListener.onScrolledUp] automatically when a scroll event detected.
 */
class DiscoverMoreScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * This is null until the first down event, so move events without a preceding down are
     * ignored.
     */
    private var mLastY: Float? = null
    private var mScrollTouchSlop = 0

    /**
     * Avoid duplicated trigger after a scroll event is detected.
     * Set back to false after an down event has been received.
     */
    private var hasTriggeredScrollEvent = false

    var scrollListener: ScrollListener? = null

    interface ScrollListener {
        fun onScrolledDown()
        fun onScrolledUp()
    }

    init {
        // Double of its origin.
        mScrollTouchSlop = ViewConfiguration.get(context).scaledTouchSlop * 2
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mLastY = ev.y
                hasTriggeredScrollEvent = false
            }

            MotionEvent.ACTION_MOVE -> {
                val lastY = mLastY
                if (lastY != null && !hasTriggeredScrollEvent) {
                    // The difference is measured from the down point, not the previous move. A
                    // negative value means the finger moved up the screen.
                    val diff = ev.y - lastY
                    if (diff <= -mScrollTouchSlop) {
                        scrollListener?.onScrolledUp()
                        hasTriggeredScrollEvent = true
                    } else if (diff >= mScrollTouchSlop) {
                        scrollListener?.onScrolledDown()
                        hasTriggeredScrollEvent = true
                    }
                }
            }
        }
        // The view consumes every event so it keeps receiving the move sequence after a down.
        return true
    }
}
