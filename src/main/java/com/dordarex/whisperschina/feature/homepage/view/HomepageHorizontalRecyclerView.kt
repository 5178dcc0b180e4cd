/*
 * Lets this horizontal list sit inside a parent that also scrolls. Each drag is judged by its
 * direction from the touch-down point, and the parent is blocked from intercepting only while the
 * drag is more sideways than vertical.
 */
package com.dordarex.whisperschina.feature.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HomepageHorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {
    /**
     * Set on ACTION_DOWN. Each ACTION_MOVE measures its distance from this point, not from the
     * previous move.
     */
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent?.requestDisallowInterceptTouchEvent(false)
                super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_MOVE -> {
                // For example, dx 30 and dy 10 block the parent. dx 10 and dy 30, or equal values,
                // let the parent take the gesture.
                val dx = abs(e.x - startX)
                val dy = abs(e.y - startY)
                // Keep horizontal drags from being taken over by the parent
                parent?.requestDisallowInterceptTouchEvent(dx > dy)
                super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releasing the block when the gesture ends lets the parent intercept the next
                // gesture normally.
                parent?.requestDisallowInterceptTouchEvent(false)
                super.onInterceptTouchEvent(e)
            }

            else -> {
                super.onInterceptTouchEvent(e)
            }
        }
    }
}
