/*
 * Implements a pull-to-refresh container in which a header view, added in init, sits above one
 * content child that a ViewDragHelper drags down from the top. The drag callback clamps the
 * child's top and stores it as the current offset. It then moves the status through pull, release
 * and refreshing, and updates the header's alpha, text and spinner. Releasing past the refresh
 * distance settles the child there and calls onRefresh. The caller must then call
 * setRefreshCompleted to return to idle. No pull is possible until isRefreshEnabled is set true.
 */
package com.dordarex.whisperschina.widget.ptr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.customview.widget.ViewDragHelper

import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.RefreshHeaderBinding

import kotlin.math.min

import timber.log.Timber

import unnamed.CoroutineStateErrors
import unnamed.StringResourceIds7

class PullToRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var mRefreshListener: OnRefreshListener? = null
    /**
     * Top of the dragged child in px as last reported by the drag helper; onLayout reads it so a
     * relayout keeps the child where it was dragged.
     */
    private var mCurrentOffset = 0
    /**
     * Holds one of the companion constants; its initial 0 is idle.
     */
    private var currentStatus = 0
    private var mTarget: View? = null
    /**
     * True only between a successful capture and the release, so settles started in code never
     * switch the status between pull and release.
     */
    private var isDragging = false
    /**
     * When true the target is translated up by the same amount it moves down, so its content stays
     * visually in place while the header is revealed.
     */
    var isFixTarget = false
    private var headStartOffSet = 0

    private val refreshHeaderBinding: RefreshHeaderBinding by lazy {
        RefreshHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private var maxOffset = 0f
    private var offsetOfRefreshing = 0f

    /**
     * Spins the progress bar around its centre once per second, repeating until cancelled.
     */
    private val progressBarRefreshAnimation: RotateAnimation by lazy {
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation
    }

    var refreshingDesc: String
    private var mHeader: View

    /**
     * The 400 and 200 values are overwritten below: both the refresh distance and the maximum pull
     * become 100dp in px, so a release can only trigger a refresh at the furthest reachable pull.
     */
    init {
        maxOffset = 400f
        offsetOfRefreshing = 200f
        refreshingDesc = context.getString(StringResourceIds7.refresh_loading)
        offsetOfRefreshing = ScreenUtils.dp2px(context, 100f).toFloat()
        maxOffset = offsetOfRefreshing
        // Added here, so the header is already a child before XML children are inflated, which
        // onFinishInflate counts on.
        addView(refreshHeaderBinding.root)
        mHeader = refreshHeaderBinding.root
    }

    companion object {
        const val idle = 0
        const val pullToRefresh = 1
        const val releaseToRefresh = 2
        const val refreshing = 3
    }

    /**
     * Advances settle animations started by settleCapturedViewAt or smoothSlideViewTo one step per
     * frame, redrawing until settling ends.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (viewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    private var viewDragCallback = object : ViewDragHelper.Callback() {
        // Negative tops become 0, so the content can never be dragged above its resting place.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return if (top < 0)
                0
            else if (currentStatus == refreshing) //处于正在刷新模式
                min(top, offsetOfRefreshing.toInt())
            else min(top, maxOffset.toInt())
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return 0
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return maxOffset.toInt()
        }

        // Captures only the content child, and only when it can no longer scroll up, so inner
        // scrolling wins until the content is at its start.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            if (!isRefreshEnabled) {
                return false
            }
            val target = mTarget
            val captured = target != null && child == target && !child.canScrollVertically(-1)
            isDragging = captured
            return captured
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            Timber.d("onViewPositionChanged $isDragging ${currentStatus} ${top} ${dx} ${mHeader.top}")
            mCurrentOffset = top
            // Progress ratio, e.g. an offset of 150px with a 300px refresh distance gives 0.5.
            val size = mCurrentOffset * 1.0f / offsetOfRefreshing
            mRefreshListener?.onTargetOffset(size, mCurrentOffset.toFloat())
            // Status follows the finger only while dragging, and never leaves refreshing here, so
            // the settle to the refresh position keeps it.
            if (isDragging && currentStatus != refreshing) {
                currentStatus = if (top < offsetOfRefreshing) pullToRefresh else releaseToRefresh
            }
            updateHeaderView()
            if (isFixTarget) {
                mTarget?.translationY = -mCurrentOffset.toFloat()
            }
        }

        // The outcome comes from the status reached during the drag: below the threshold the child
        // snaps back to 0, at the threshold it settles at the refresh distance and onRefresh fires
        // once.
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            isDragging = false
            when (currentStatus) {
                pullToRefresh -> {
                    viewDragHelper.settleCapturedViewAt(0, 0)
                    invalidate()
                }

                releaseToRefresh -> {
                    viewDragHelper.settleCapturedViewAt(0, offsetOfRefreshing.toInt());
                    currentStatus = refreshing;
                    updateHeaderView();
                    invalidate();
                    mRefreshListener?.onRefresh();
                }

                refreshing -> {
                    updateHeaderView();
                }
            }
        }
    }

    private val viewDragHelper: ViewDragHelper = ViewDragHelper.create(this, viewDragCallback)

    /**
     * Header alpha tracks progress, from 0 at rest to 1 at the refresh distance; text and spinner
     * depend only on the status.
     */
    private fun updateHeaderView() {
        val size = mCurrentOffset * 1.0f / offsetOfRefreshing
        refreshHeaderBinding.progressBar.alpha = size
        refreshHeaderBinding.description.alpha = size
        when (currentStatus) {
            idle -> {
                progressBarRefreshAnimation.cancel();
                refreshHeaderBinding.progressBar.clearAnimation();
                refreshHeaderBinding.description.text = context.getString(StringResourceIds7.refresh_pull_downing)
            }

            pullToRefresh -> {
                progressBarRefreshAnimation.cancel();
                refreshHeaderBinding.progressBar.clearAnimation();
                refreshHeaderBinding.description.text = context.getString(StringResourceIds7.refresh_pull_downing)
            }

            releaseToRefresh -> {
                progressBarRefreshAnimation.cancel();
                refreshHeaderBinding.progressBar.clearAnimation();
                refreshHeaderBinding.description.text = context.getString(StringResourceIds7.refresh_release_to_load);
            }

            refreshing -> {
                // The identity check keeps the spin from restarting on every position change while
                // refreshing.
                if (refreshHeaderBinding.progressBar.animation !== progressBarRefreshAnimation) {
                    refreshHeaderBinding.progressBar.startAnimation(progressBarRefreshAnimation);
                }
                refreshHeaderBinding.description.text = refreshingDesc;
            }
        }
    }

    /**
     * The count includes the header, so more than two means more than one content child; the first
     * non-header child becomes the drag target, and the header is raised in drawing order.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val num = childCount
        if (num > 2) {
            CoroutineStateErrors.fail("PullToRefreshLayout cannot contains more than one child")
        } else {
            for (i in 0 until num) {
                val child: View = getChildAt(i)
                if (child != mHeader) {
                    mTarget = child
                    break
                }
            }
            mHeader.bringToFront()
            updateHeaderView()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(ev!!);
    }

    /**
     * Always consumes the event so the drag helper receives the rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        viewDragHelper.processTouchEvent(event!!)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Puts the header's bottom at the child's top, e.g. a 120px header with a 60px offset and
        // no head offset spans -60 to 60, half visible.
        val t = -mHeader.getHeight() + mCurrentOffset + headStartOffSet
        val b: Int = mHeader.height + t
        mHeader.layout(0, t, measuredWidth, b)
        val childTop = mCurrentOffset
        val childBottom = childTop + measuredHeight
        val childLeft = 0
        val childRight = measuredWidth
        mTarget?.layout(childLeft, childTop, childRight, childBottom)
    }

    /**
     * Setting idle first means the slide back runs through onViewPositionChanged with idle status,
     * fading the header out.
     */
    fun setRefreshCompleted() {
        currentStatus = idle
        mTarget?.let {
            viewDragHelper.smoothSlideViewTo(it, 0, 0)
        }
        invalidate();
    }

    /**
     * Disabling also ends any running refresh and slides the child back.
     */
    var isRefreshEnabled: Boolean = false
        set(value) {
            field = value
            if (!value) {
                setRefreshCompleted()
            }
        }

    fun setRefreshingDescription(content: String) {
        refreshingDesc = content
    }

    fun setHeaderBackground(@DrawableRes bgResId: Int) {
        refreshHeaderBinding.background.showUi()
        refreshHeaderBinding.background.setBackgroundResource(bgResId)
    }


    interface OnRefreshListener {
        fun onRefresh()
        fun onTargetOffset(offset: Float, offsetPx: Float) {}
    }

    fun setHeadOffset(offSet: Int) {
        headStartOffSet = offSet;
    }
}
