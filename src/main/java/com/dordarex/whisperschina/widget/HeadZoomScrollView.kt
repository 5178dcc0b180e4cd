/*
 * Scrolling container whose header view stretches when the content is pulled down at the top and
 * springs back on release. The header comes from the zoomId attribute, or else it is the first
 * child of the content child. A posted task captures its laid-out height into mZoomViewHeight.
 * Downward moves while scrollY is 0 change that view's layout height through setZoom, and
 * ACTION_UP animates the extra height back to 0. Scroll changes are forwarded to an optional
 * ScrollViewListener.
 */
package com.dordarex.whisperschina.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.dordarex.whisperschina.R

/**
 * 头部放大 可滚动 FrameLayout
 */
open class HeadZoomScrollView : NestedScrollView {
    private var mZoomView: View? = null
    /**
     * Base header height. It stays 0 until the posted read runs after layout, and setZoom does
     * nothing while it is 0.
     */
    private var mZoomViewHeight = 0

    private var isScrolling = false

    /**
     * Milliseconds of spring-back per pixel of extra height: 80 extra pixels give a 20 ms
     * animation.
     */
    private var mReplyRate = 0.25f
    private var firstPosition: Float = 0f

    private var zoomId: Int = 0

    //最大放大长度
    private var maxZoom: Int = 0
    /**
     * Fraction of finger travel that is turned into zoom distance.
     */
    private var mScrollRate = 0.5f

    private var scrollViewListener: ScrollViewListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    /**
     * If no view was set earlier, the view named by zoomId becomes the zoom view, or else the first
     * child of the content child. The content child must be a ViewGroup, or the cast throws.
     */
    private fun init() {
        overScrollMode = View.OVER_SCROLL_NEVER
        if (mZoomView == null) setZoomView(findViewById(zoomId))
        if (mZoomView == null && getChildAt(0) != null) {
            val linearLayout = getChildAt(0) as ViewGroup
            if (linearLayout.getChildAt(0) != null) {
                setZoomView(linearLayout.getChildAt(0))
            }
        }
    }

    private fun init(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.ObservableScrollView).apply {
            zoomId = getResourceId(R.styleable.ObservableScrollView_zoomId, -1)
            maxZoom = getDimensionPixelOffset(R.styleable.ObservableScrollView_maxZoom, 0)
            recycle()
        }
        // From a layout the children are not inflated yet here; init() looks zoomId up again once they are.
        findViewById<View>(zoomId)?.let {
            mZoomView = it
            it.post { mZoomViewHeight = mZoomView!!.height }
        }

    }

    private fun replyImage() {
        val zoomView = mZoomView ?: return
        // Extra height above the base; the animator walks this value down to 0 through setZoom,
        // ending at mZoomViewHeight.
        val distance = zoomView.height - mZoomViewHeight
        // 设置动画
        val anim = ValueAnimator.ofFloat(distance.toFloat(), 0f)
            .setDuration((distance * mReplyRate).toLong())

        anim.addUpdateListener { valueAnimator -> setZoom((valueAnimator.animatedValue as Float)) }
        anim.start()
    }

    /**
     * 设置放大
     * @param s 放大因子
     */
    private fun setZoom(s: Float) {
        if (mZoomViewHeight <= 0) {
            return
        }
        val view = mZoomView
        val layoutParams = view!!.layoutParams
        // Adds half the given value to the base height. A 200 px drag at scroll rate 0.5 gives
        // distance 100, so the header grows by 50.
        layoutParams.height = (mZoomViewHeight + s / 2).toInt()
        view.layoutParams = layoutParams
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        init()
    }

    public override fun onScrollChanged(x: Int, y: Int, lastX: Int, lastY: Int) {
        super.onScrollChanged(x, y, lastX, lastY)
        scrollViewListener?.onScrollChanged(this, x, y, lastX, lastY)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {

        // Any action other than move and up, including ACTION_DOWN, is consumed here without
        // reaching NestedScrollView.
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                isScrolling = false
                replyImage()
                return super.onTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isScrolling) {
                    // The start point is taken on the first move made at the top. Moves that begin
                    // while the view is scrolled go to NestedScrollView unchanged.
                    if (scrollY == 0) {
                        firstPosition = ev.y
                    } else {
                        return super.onTouchEvent(ev)
                    }
                }

                val distance = ((ev.y - firstPosition) * mScrollRate).toInt()

                // Dragging above the start point hands the event back to normal scrolling and
                // leaves isScrolling unchanged.
                if (distance < 0) {
                    return super.onTouchEvent(ev)
                }
                isScrolling = true
                setZoom(distance.toFloat())
                return true
            }
            else -> return true
        }
    }

    fun setReplyRate(mReplyRate: Float) {
        this.mReplyRate = mReplyRate
    }

    fun setScrollRate(mScrollRate: Float) {
        this.mScrollRate = mScrollRate
    }

    fun setScrollViewListener(scrollViewListener: ScrollViewListener) {
        this.scrollViewListener = scrollViewListener
    }

    fun setZoomView(mZoomView: View?) {
        this.mZoomView = mZoomView
        // The height is read in a posted task because it is 0 before the view is laid out.
        mZoomView?.post { mZoomViewHeight = mZoomView.height }
    }


    interface ScrollViewListener {
        fun onScrollChanged(
            scrollView: HeadZoomScrollView,
            x: Int,
            y: Int,
            oldX: Int,
            oldY: Int
        )
    }

}
