/*
 * Lets horizontal swipes on a ViewPager2 and vertical scrolling inside its pages share one touch
 * stream by telling this layout's parent whether it may intercept. onFinishInflate finds the pager
 * among the direct children. onInterceptTouchEvent then acts only while the pager accepts user
 * input and has more than one page. A down event records the start point, and each move compares
 * the horizontal and weighted vertical distances from it. Up and cancel release the parent. Every
 * path returns the RelativeLayout result, so the layout's own interception is left unchanged.
 */
package com.dordarex.whisperschina.home.homepage.detail.preview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Container for ViewPager2.
 * It is useful to handle the [ViewPager2] can slide horizontal and its recyclerView children can slide vertical
 * at the same time.
 *
 **/
class ContentViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in onFinishInflate; the non-null assertions in onInterceptTouchEvent depend on that
     * having run.
     */
    private var mViewPager2: ViewPager2? = null

    /**
     * Down position truncated to Int; each move measures its distances from this point.
     */
    private var startX = 0

    private var startY = 0

    /**
     * With the default true, ACTION_DOWN passes false to requestDisallowInterceptTouchEvent, so
     * the parent may intercept until the first move picks a direction.
     */
    private var disallowParentInterceptDownEvent = true

    /**
     * Weight on vertical distance. Example: disX 40 and disY 45 give 45 * 0.8 = 36 < 40, so the
     * drag counts as horizontal.
     */
    private var ratio: Double = 0.8

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct children are searched, and the first ViewPager2 found is used.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                mViewPager2 = child
                break
            }
        }
        // Inflation fails with IllegalStateException when no direct child is a ViewPager2.
        checkNotNull(mViewPager2) {
            "The root child of ViewPager2Container must contains a ViewPager2"
        }
    }

    @Suppress("NAME_SHADOWING")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 拦截 ViewPager2 滑动事件
        if (mViewPager2!!.isUserInputEnabled) {
            // 如果 ViewPager2 的总页数小于等于1，不应该拦截事件
            if (mViewPager2?.adapter != null && mViewPager2?.adapter!!.itemCount <= 1) {
                // With zero or one page, the parent's disallow state is left as it was.
                return super.onInterceptTouchEvent(ev)
            }

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    parent.requestDisallowInterceptTouchEvent(!disallowParentInterceptDownEvent)
                    startX = ev.x.toInt()
                    startY = ev.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val endX = ev.x.toInt()
                    val endY = ev.y.toInt()
                    val disX: Int = abs(endX - startX)
                    val disY: Int = abs(endY - startY)

                    // Only horizontal pagers are handled; on a vertical pager, moves leave the
                    // parent's state untouched.
                    if (mViewPager2!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        if (mViewPager2?.adapter == null) {
                            // With no adapter the parent is released here, but the distance test
                            // below can still override it.
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                        // When disX equals disY * ratio exactly, neither branch runs and the
                        // previous request stays in force.
                        if (disX > disY * ratio) {
                            // 不允许父容器拦截 TouchEvent 事件
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else if (disY * ratio > disX) {
                            // 允许父容器拦截 TouchEvent 事件
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                // Ending the gesture always hands control back to the parent.
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
