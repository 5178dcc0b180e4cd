/*
 * A scroll view that fades in a title view once it scrolls past a threshold. It also reports
 * vertical scroll changes and edge clamping to a listener. init registers with the
 * HeadZoomScrollView base class, and setViewChangedLister supplies the title and the listener
 * later. Only the constructors that take attrs call init.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class ListenChangeScrollView : HeadZoomScrollView {

    interface ViewStateChangeListener {
        /**
         * ScrollView 滑动到底部或者顶部时触发
         * @param clampedY clampedY == true说明滑动到顶部或者底部
         */
        fun clampedY(clampedY: Boolean)

        fun onYChanged(distance: Int)
    }

    private var viewChangedListener: ViewStateChangeListener? = null

    /**
     * Scroll offset in pixels above which the title shows.
     */
    private var visiblePosition = 300
    /**
     * Scroll distance in pixels over which the title alpha rises by 1.
     */
    private val scrollAlphaDistance = 200f

    private var titleView: View? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        setScrollViewListener(object : HeadZoomScrollView.ScrollViewListener {
            override fun onScrollChanged(
                scrollView: HeadZoomScrollView,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int
            ) {
                if (y > visiblePosition) {
                    titleView?.run {
                        // At y 400, alpha is (400 - 300) / 200 + 0.1 = 0.6, and it reaches 1 at y
                        // 480.
                        alpha = (y - visiblePosition) / scrollAlphaDistance + 0.1f
                    }
                    titleView?.run {
                        visibility = View.VISIBLE
                    }
                } else {
                    titleView?.run {
                        visibility = View.INVISIBLE
                    }
                }
                // A change from a previous position of (0, 0) is not reported as a delta.
                if (!(oldx == 0 && oldy == 0)) {
                    viewChangedListener?.onYChanged(y - oldy)
                }
            }
        })
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Reports on every over-scroll; true means the vertical scroll hit the top or bottom edge.
        viewChangedListener?.clampedY(clampedY)
    }

    /**
     * 设置滑动状态监听和随滑动显示的标题视图
     */
    fun setViewChangedLister(
        viewChangedListener: ViewStateChangeListener?,
        titleView: View?
    ) {
        this.viewChangedListener = viewChangedListener
        this.titleView = titleView
    }

    fun getTitleView(): View? {
        return titleView
    }

}
