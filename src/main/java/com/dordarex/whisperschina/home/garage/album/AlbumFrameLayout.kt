/*
 * Lets the user drag the album content straight down to dismiss it. Touches go through a
 * ViewDragHelper: onInterceptTouchEvent and onTouchEvent feed it events, and the callback pins the
 * child to x = 0 and top >= 0 while shrinking it as it moves. On release, a drop of at most
 * slideOffset animates the child back to the top through computeScroll, while a deeper drop calls
 * onClose. onDownAction fires on every down event before children or the helper see it.
 */
package com.dordarex.whisperschina.home.garage.album

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import timber.log.Timber
import kotlin.math.min

/**
 * AlbumFrameLayout
 * 用于实现相册下滑手势退出的功能.
 *
 */
class AlbumFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var mRootView: View? = null

    /**
     * Vertical drag range reported to ViewDragHelper, set to the screen height in init.
     */
    private var dragRange = 0
    /**
     * Drag distance in pixels (120dp) that separates snapping back from closing; also the
     * denominator of the scale factor.
     */
    private var slideOffset = 0
    private val viewDragHelper: ViewDragHelper
    var onClose: (() -> Unit)? = null
    var onDownAction: (() -> Unit)? = null
    var onScrollChange: ((Boolean) -> Unit)? = null

    init {
        // 获取屏幕高度
        dragRange = ScreenUtils.getScreenH(context)

        // 偏移量：向下滑动多少退出
        slideOffset = ScreenUtils.dp2px(context, 120f)

        // tryCaptureView returns true, so any touched child can be dragged.
        viewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return true
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                // Blocks dragging above the starting position; only downward offsets are kept.
                return if (top >= 0) top else 0
            }


            // Horizontal movement is always clamped to 0, keeping the drag vertical.
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return 0
            }

            override fun getViewVerticalDragRange(child: View): Int {
                return dragRange
            }

            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                // Example: with slideOffset 360px, top 90 gives 0.25 and scale 0.75, and top 180
                // or more caps at 0.5, so the view never shrinks below half size.
                val mScrollPercent = min(top / slideOffset.toFloat(), 0.5f)
                val newScrollPercent = 1 - mScrollPercent

                // 根据下滑距离缩放控件
                changedView.scaleX = newScrollPercent
                changedView.scaleY = newScrollPercent
                // Reports true while the child sits below its resting top, false once it is back
                // at 0.
                onScrollChange?.invoke(top > 0)
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                val top = releasedChild.top
                Timber.d("onViewReleased $releasedChild $xvel, $yvel, $top $slideOffset")
                // Velocity is ignored: a release at or above slideOffset snaps back, and anything
                // lower closes with the child left where it was dropped.
                if (top <= slideOffset) {
                    // 以绝对坐标进行移动
                    viewDragHelper.settleCapturedViewAt(0, 0)

                    // 必须加这个才可以走上面的移动方法
                    invalidate() // 解决不能进行移动的问题
                    return
                }
                Timber.d("onClose $onClose")
                // 关闭界面
                onClose?.invoke()
            }
        })
    }


    /**
     * Drives the settle animation started in onViewReleased; each frame advances it and requests
     * another draw until it finishes.
     */
    override fun computeScroll() {
        if (viewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    /**
     * Down events are reported before normal dispatch, so onDownAction runs even when a child
     * consumes the gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            onDownAction?.invoke()
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) mRootView = getChildAt(0)
    }

    /**
     * Lets the helper take the gesture from children once it detects a drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    /**
     * Always returns true so the rest of the gesture keeps arriving, even for taps that never
     * start a drag.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)
        return true
    }
}
