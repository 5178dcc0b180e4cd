/*
 * A home-page RecyclerView that drives scroll-linked item animations and a repeating up-and-down
 * hint while the list sits at its top. At construction it gives HomePageItemAppearAnim three
 * thresholds based on screen height, installs a scroll listener and sets HomePageItemAnimator. The
 * listener passes scroll-state changes to grandchild views that implement ScrollingStatusListener,
 * and passes each scroll delta to tagged grandchildren. startUpDownAnimTimer begins a loop that
 * runs the runnable every five seconds. Each run animates the first child only while the list is
 * unscrolled and the hint has not been ended; otherwise it ends the loop.
 */
package com.dordarex.whisperschina.feature.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.feature.homepage.anim.AnimData
import com.dordarex.whisperschina.feature.homepage.anim.HomePageItemAppearAnim
import com.dordarex.whisperschina.feature.homepage.extensions.addUpDownAnim
import com.dordarex.whisperschina.feature.homepage.view.bespoke.ScrollingStatusListener
import timber.log.Timber

/**
 * 首页列表，滚动时播放item动画，停在顶部时定时播放上下动画提示
 *
 */
class HomePageScreenRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    private val runnable = Runnable {
        // The hint runs only with at least one child, a scroll offset of zero, and a status that
        // is not STATUS_ANIM_END; scrolling away from the top stops the loop on the next run.
        if (childCount > 0 && scrollDistance == 0 && animationStatus != STATUS_ANIM_END) {
            val child = getChildAt(0)
            // UP_DOWN_HEIGHT is in dp and is converted to pixels, so at density 3 the first child
            // moves 300 px.
            child.addUpDownAnim(ScreenUtils.dp2px(context, UP_DOWN_HEIGHT).toFloat())
            // Rescheduling from inside the runnable is what makes the hint repeat.
            startUpDownAnimTimer()
        } else {
            endUpDownAnimTimer()
        }
    }

    init {
        addListener()
    }

    private fun addListener() {
        // All three values are screen height minus a dp margin; on a 2000 px screen at density 3
        // they are 1880, 1670 and 1550 px.
        HomePageItemAppearAnim.setScrollingPosition(
            ScreenUtils.getScreenH(context) - ScreenUtils.dp2px(context, BASE_MARGIN_VERTICAL),
            ScreenUtils.getScreenH(context) - ScreenUtils.dp2px(context, BASE_BOTTOM_HEIGHT),
            ScreenUtils.getScreenH(context) - ScreenUtils.dp2px(context, BASE_BOTTOM_HEIGHT + 40f)
        )

        // One variable is shared by every scroll callback and is overwritten for each tagged view
        // before use.
        var animType = ""
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only attached children and their direct children are visited, so deeper views
                // are never notified.
                for (it in recyclerView) {
                    if (it is ViewGroup) {
                        //通知当前页面item做出响应
                        for (item in it) {
                            if (item is ScrollingStatusListener) {
                                when (newState) {
                                    RecyclerView.SCROLL_STATE_IDLE -> {
                                        item.onFreeRolling()
                                    }

                                    RecyclerView.SCROLL_STATE_SETTLING -> {
                                        //惯性滑动也视为滚动
                                        item.onScrollingOrTouching()
                                    }

                                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                                        //手指正在拖动
                                        item.onScrollingOrTouching()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                for (it in recyclerView) {
                    if (it is ViewGroup) {
                        //有动画视图则随滚动播放
                        for (item in it) {
                            // A view is animated if its tag is AnimData or a tag that
                            // HomePageItemAppearAnim accepts; the tag text is taken as in
                            // HomePageItemAnimator.
                            if (item.tag is AnimData || HomePageItemAppearAnim.isEnableTag(item.tag)) {
                                animType = if (item.tag is AnimData) {
                                    (item.tag as AnimData).animTag ?: ""
                                } else {
                                    item.tag.toString()
                                }
                                // dy is the vertical delta of this single scroll step, not the
                                // total offset.
                                HomePageItemAppearAnim.scrollingToAnim(dy, item, animType);
                            }
                        }
                    }
                }
            }
        })

        itemAnimator = HomePageItemAnimator()
    }

    /**
     * computeVerticalScrollOffset returns 0 when the list is at its top, which is the condition
     * the hint loop checks.
     */
    val scrollDistance: Int
        get() = computeVerticalScrollOffset()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.i("onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the pending run stops the hint loop after detach, but animationStatus keeps its
        // last value.
        removeCallbacks(runnable)
        Timber.i("onDetachedFromWindow")
    }

    /**
     * 动画进行时候的上下再向上的动画提示
     */
    private var animationStatus = STATUS_ANIM_EMPTY

    fun startUpDownAnimTimer() {
        // When the view is not attached, nothing is scheduled and the status is left unchanged.
        if (isAttachedToWindow) {
            animationStatus = STATUS_ANIM_ING
            // Any earlier pending run is removed first, so repeated calls keep only one run
            // scheduled.
            removeCallbacks(runnable)
            postOnAnimationDelayed(runnable, UP_DOWN_ANIM_WAIT_TIME)
        }
    }

    /**
     * This stays true from a start call until a run takes the ending branch or endUpDownAnimTimer
     * is called.
     */
    val isAniming: Boolean
        get() = animationStatus == STATUS_ANIM_ING

    fun endUpDownAnimTimer() {
        // The end status also blocks later runs, so only another startUpDownAnimTimer call can
        // restart the loop.
        animationStatus = STATUS_ANIM_END
        removeCallbacks(runnable)
    }

    companion object {
        /**
         * The margin and height constants are in dp; the status values are EMPTY (never started),
         * ING (looping) and END (stopped).
         */
        const val BASE_MARGIN_VERTICAL = 40f
        const val BASE_BOTTOM_HEIGHT = 110f
        const val UP_DOWN_HEIGHT = 100f
        const val STATUS_ANIM_EMPTY = 0
        const val STATUS_ANIM_ING = 1
        const val STATUS_ANIM_END = 2
        const val UP_DOWN_ANIM_WAIT_TIME = 5000L;
    }
}
