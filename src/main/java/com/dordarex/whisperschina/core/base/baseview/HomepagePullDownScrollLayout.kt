package com.dordarex.whisperschina.core.base.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Container that turns a downward drag, made while its content is scrolled to the top, into a
 * pull-to-refresh gesture. The listener hears the pull distance while dragging, then refresh() when
 * released at or beyond the max offset, or cancelPull() when released short of it. Further pulls
 * are ignored until refreshComplete().
 */
class HomepagePullDownScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface PullDownListener {
        fun pullDown(offset: Float)
        fun cancelPull()
        fun refresh()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: PullDownListener? = null
    private var maxOffset = PulldownRefreshLayout.MAX_PULL_DOWN_OFF_SET
    private var downY = 0f
    private var downX = 0f
    private var pulling = false
    private var refreshing = false
    private var offset = 0f

    fun setListener(listener: PullDownListener?) {
        this.listener = listener
    }

    fun setMaxOffset(offset: Float) {
        maxOffset = offset
    }

    fun refreshComplete() {
        refreshing = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                downX = ev.x
                pulling = false
            }

            MotionEvent.ACTION_MOVE -> startPullIfDown(ev)
        }
        return pulling
    }

    private fun startPullIfDown(ev: MotionEvent) {
        val dy = ev.y - downY
        if (!refreshing && dy > touchSlop && dy > Math.abs(ev.x - downX) && !canScrollUp(this)) {
            pulling = true
            downY = ev.y
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) return !refreshing
        if (!pulling && event.actionMasked == MotionEvent.ACTION_MOVE) startPullIfDown(event)
        if (!pulling) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Half of the finger's travel, capped a little past the refresh threshold.
                offset = ((event.y - downY) / 2f).coerceIn(0f, maxOffset * 1.2f)
                listener?.pullDown(offset)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pulling = false
                if (offset >= maxOffset && event.actionMasked == MotionEvent.ACTION_UP) {
                    refreshing = true
                    listener?.refresh()
                } else {
                    listener?.cancelPull()
                }
                offset = 0f
            }
        }
        return true
    }

    private fun canScrollUp(view: View): Boolean {
        if (view !== this && view.isShown && view.canScrollVertically(-1)) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (canScrollUp(view.getChildAt(i))) return true
            }
        }
        return false
    }
}
