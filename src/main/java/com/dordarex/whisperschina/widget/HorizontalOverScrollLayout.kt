/*
 * Wraps one horizontal RecyclerView and, when the list is dragged past its start or end, shifts
 * the child sideways with the finger and reports the pull to a listener. onFinishInflate takes the
 * first child, and onLayout records its resting bounds in original. dispatchTouchEvent measures
 * each move against a start x and uses canPullLeft and canPullRight to decide whether to take the
 * gesture from the child. During a pull the child's touch stream is cancelled and it is laid out
 * offset, clamped to maxOffset. On release, recoverLayout puts it back at original with a slide
 * animation and calls pullEnd.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * 用于包裹水平横向[RecyclerView]，当向左或者向右滚动触发到一定条件时，做出一些UI效果
 */
class HorizontalOverScrollLayout(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * 本次拖动是否已经触发过刷新回调
     */
    private var isTriggerRefresh = false

    /**
     * Resting bounds of the child in this layout's coordinates, refreshed on every layout pass;
     * the touch-area check and the snap-back both rely on it.
     */
    private val original = Rect()

    /**
     * Assigned in onFinishInflate, so any use before inflation finishes throws for an
     * uninitialized lateinit property.
     */
    private lateinit var childView: RecyclerView

    private var listener: HorizontalPullListener? = null

    /**
     * 触摸按下时的起始横坐标
     */
    private var startXpos = 0F

    /**
     * 记录子View是否被拖动过
     */
    private var isMoved = false

    /**
     * 用于获取系统的最小滑动距离
     */
    private val configuration: ViewConfiguration = ViewConfiguration.get(context)

    /**
     * 向左和向右滑动的最大间距
     */
    private var maxOffset = 500F

    /**
     * 触发刷新回调的临界距离
     */
    private var criticalOffset = 300F

    fun setListener(listener: HorizontalPullListener) {
        this.listener = listener
    }

    /**
     * Caps the shift in pixels on each side; with 500, a 700 px finger move shifts the child only
     * 500.
     */
    fun setMaxOffset(offset: Float) {
        maxOffset = offset
    }

    /**
     * Compared against the clamped offset, so if it is not below maxOffset the refresh callbacks
     * can never fire.
     */
    fun setCriticalOffset(offset: Float) {
        criticalOffset = offset
    }

    /**
     * True only when the last adapter item is visible and the right edge of the last laid-out
     * child lies within the RecyclerView's width, meaning the list is scrolled to its end; the
     * cast requires a LinearLayoutManager.
     */
    private fun canPullLeft(): Boolean {
        val totalCount = (childView?.adapter?.itemCount ?: 1) - 1
        val layout = childView?.layoutManager as LinearLayoutManager
        val lastIndex = layout.findLastVisibleItemPosition()
        if (lastIndex >= totalCount) {
            // The size of the visible range picks the last on-screen child, capped at the last
            // child index; e.g. visible positions 3 to 7 give child index 4.
            val distance = lastIndex - layout.findFirstVisibleItemPosition()
            val index = min(
                distance,
                childView?.childCount?.minus(1) ?: 0
            )
            val rightItem = childView?.getChildAt(index)
            if (rightItem != null) {
                val rightPos = rightItem.right.minus(1)
                // Child edges are relative to the RecyclerView, so they are compared with its
                // width, and the minus one allows one pixel of tolerance.
                if (rightPos <= childView?.right?.minus(childView!!.left)!!) {
                    return true
                }
            }
        }
        return false
    }

    private fun canPullRight(): Boolean {
        val layout = childView?.layoutManager as LinearLayoutManager
        val firstIndex = layout.findFirstVisibleItemPosition()
        // An empty adapter also qualifies: there is no child, the left edge defaults to 0, and the
        // pull is allowed.
        if (firstIndex == 0 || childView?.adapter?.itemCount == 0) {
            val leftItem = childView?.getChildAt(0)
            return (leftItem?.left ?: 0) >= 0
        }
        return false
    }

    /**
     * Changes the action of the live event and sends it through the normal dispatch, so the
     * RecyclerView stops handling the gesture while this layout moves it.
     */
    private fun cancelChild(ev: MotionEvent?) {
        ev?.action = MotionEvent.ACTION_CANCEL
        //发起Cancel事件来取消后续对子View(比如RecyclerView)的事件分发
        super.dispatchTouchEvent(ev)
    }

    /**
     * Also clears the once-per-drag refresh flag and calls pullEnd, so every snap-back resets the
     * listener.
     */
    private fun recoverLayout() {
        isTriggerRefresh = false
        // The start delta is read before the layout call below resets childView.left; e.g. a child
        // 250 px right of original slides from 250 back to 0.
        val animation = TranslateAnimation(
            (childView.left).minus(original.left).toFloat(),
            0F,
            0F,
            0F
        )
        animation.duration = ANIM_TIME
        childView.startAnimation(animation)
        childView.layout(
            original.left,
            original.top,
            original.right,
            original.bottom
        )
        isMoved = false
        listener?.pullEnd()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // A touch outside the child's horizontal span is consumed and ends any active pull, so
            // dragging off the child snaps it back without an ACTION_UP.
            if (ev.x >= original.right || ev.x <= original.left) {
                if (isMoved) {
                    recoverLayout()
                }
                return true
            }
            // Only these four actions are matched on the raw action value; every other action,
            // including secondary-pointer events, is consumed and never reaches the child.
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    startXpos = ev.x
                }

                MotionEvent.ACTION_MOVE -> {
                    //移动偏移量
                    val offset = ev.x - startXpos
                    // Moves within touch slop pass through to the RecyclerView unchanged.
                    if (abs(offset) > configuration.scaledTouchSlop) {
                        //向左滑动并且可以向左拉动，或者向右滑动并且可以向右拉动
                        val canPullLeftFlag = offset < 0 && canPullLeft()
                        val canPullRightFlag = offset > 0 && canPullRight()
                        //阻止父容器拦截事件
                        parent?.requestDisallowInterceptTouchEvent(true)
                        if (canPullLeftFlag || canPullRightFlag) {
                            cancelChild(ev)
                            // Clamps to the range from -maxOffset to maxOffset; e.g. -650 with
                            // maxOffset 500 gives -500.
                            val realOffset = min(offset, maxOffset).coerceAtLeast(-maxOffset)
                            childView?.layout(
                                (original.left + realOffset).toInt(),
                                original.top,
                                (original.right + realOffset).toInt(),
                                original.bottom
                            )
                            listener?.let {
                                if (canPullLeftFlag) {
                                    // The trigger test uses the clamped offset, while pullLeft and
                                    // pullRight receive the raw offset, which can exceed
                                    // maxOffset.
                                    if (abs(realOffset) > criticalOffset && !isTriggerRefresh) {
                                        isTriggerRefresh = true
                                        it.triggerLeftRefresh()
                                    }
                                    it.pullLeft(offset)
                                }
                                if (canPullRightFlag) {
                                    if (abs(realOffset) > criticalOffset && !isTriggerRefresh) {
                                        isTriggerRefresh = true
                                        it.triggerRightRefresh()
                                    }
                                    it.pullRight(offset)
                                }
                            }
                            isMoved = true
                            // Consumed, so the child never sees this move.
                            return true
                        } else {
                            // While the list is not at an edge, the start point follows the
                            // finger, so a later pull is measured from where the edge was reached.
                            startXpos = ev.x
                        }
                    }
                    isMoved = false
                }

                MotionEvent.ACTION_UP -> {
                    // Runs on every UP, even after a plain tap, so pullEnd fires on each release.
                    recoverLayout()
                    //UP事件需继续分发给子View，使其完成整个事件流
                    return super.dispatchTouchEvent(ev)
                }

                MotionEvent.ACTION_CANCEL -> {
                    if (isMoved) {
                        recoverLayout()
                    }
                }

                else -> return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws ClassCastException if the first child is not a RecyclerView.
        childView = getChildAt(0) as RecyclerView
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        original.set(
            childView.left,
            childView.top,
            childView.right,
            childView.bottom
        )
    }

    /**
     * Offsets are the raw finger distance, negative when pulling left and positive when pulling
     * right; the two trigger methods share one flag, so only one fires per drag.
     */
    interface HorizontalPullListener {
        fun pullLeft(offset: Float)

        fun pullRight(offset: Float)

        fun triggerLeftRefresh()

        fun triggerRightRefresh()

        fun pullEnd()
    }

    companion object {
        /**
         * Snap-back animation length in milliseconds.
         */
        val ANIM_TIME = 400L
    }

}
