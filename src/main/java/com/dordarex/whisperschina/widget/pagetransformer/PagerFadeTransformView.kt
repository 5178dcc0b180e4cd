/*
 * Mirrors a bound ViewPager2 with one child view per adapter item and fades those children in and
 * out as pages scroll or get selected. `bind` registers a page-change callback and an adapter data
 * observer. Any adapter change rebuilds the children from a per-position cache and reapplies the
 * selection alpha. The scroll and selection handlers treat pager positions as child indices, so
 * the children must stay in adapter order. `unbind` clears the cache and detaches both listeners.
 */
package com.dordarex.whisperschina.widget.pagetransformer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

/**
 * 针对ViewPager2一个通用View
 * 展示顺序是按子view顺序
 * 默认渐变效果
 */
open class PagerFadeTransformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Set by `bind` and read when repopulating to find the current item; `unbind` clears it.
     */
    private var viewPager: ViewPager2? = null
    var adapter: Adapter<*>? = null
    private var pagerAdapterObserver: AdapterDataObserver? = null

    /**
     * Views keyed by adapter position, reused across rebuilds so `onCreateItemView` runs once per
     * position until `unbind` clears the cache.
     */
    private val itemViewCache by lazy { createItemViewCache() }

    private fun createItemViewCache(): MutableMap<Int, View> = mutableMapOf()

    private val pageChangeCallback: OnPageChangeCallback = object : OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            onChangedForPageScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onChangedForPageSelected(position)
        }
    }

    private fun onChangedForPageScrolled(position: Int, positionOffset: Float) {
        // `getChildAt` returns null for out-of-range indices, so on the last page `nextItemView`
        // is null.
        val currentItemView = this.getChildAt( position)
        val nextItemView = this.getChildAt(position + 1)
        // Wraps around: with 3 children and position 0, prevIndex = (0 - 1 + 3) % 3 = 2. With no
        // children it is -1, which yields null.
        val prevIndex = if (childCount > 0) (position - 1 + childCount) % childCount else -1
        // Dropped when it coincides with current or next. With 2 children at position 0, child 1
        // is both prev and next, so it is not hidden.
        val prevItemView = this.getChildAt(prevIndex).takeIf { it !== currentItemView && it !== nextItemView }
        onItemViewsChangedForPageScrolled(currentItemView, nextItemView, prevItemView ,positionOffset)
    }

    /**
     * 页面滑动时回调
     */
    open fun onItemViewsChangedForPageScrolled(currentItem: View?, nextItem: View?, prevItem: View?, offset: Float) {
        // Linear cross-fade: an offset of 0.3 gives the current view alpha 0.7 and the next view
        // 0.3.
        currentItem?.alpha = 1.0f - offset
        nextItem?.alpha = offset
        prevItem?.alpha = 0.0f
    }

    /**
     * 页面选中后回调
     * @param itemView 子itemView
     * @param isSelected 是否选中
     */
    open fun onItemViewChangedForPageSelected(itemView: View?, isSelected: Boolean) {
        itemView?.alpha = if(isSelected) 1.0f else 0.0f
    }

    private fun onChangedForPageSelected(position: Int) {
        // Only the child whose index equals the selected position stays visible; all others get
        // alpha 0.
        for (i in 0..<this.childCount) {
            val itemView = this.getChildAt(i)
            onItemViewChangedForPageSelected(itemView, position == i)
        }
    }

    /**
     * Every kind of change triggers a full rebuild, ignoring the reported ranges.
     */
    inner class PagerAdapterObserver : AdapterDataObserver() {
        override fun onChanged() {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }
    }

    private fun populateTabsFromPagerAdapter() {
        adapter?:return
        // Children are detached and re-added in position order, so cached views keep their index.
        removeAllViews()
        for (i in 0..<adapter!!.itemCount) {
            var view = itemViewCache[i]
            if (view == null) {
                view = onCreateItemView(i)
                itemViewCache[i] = view
            }
            this.addView(view)
        }
        // Restores alpha after the rebuild, using position 0 when no pager is bound.
        onChangedForPageSelected(viewPager?.currentItem ?: 0)
    }

    /**
     * 创建itemView
     */
    open fun onCreateItemView(position: Int): View {
        // 默认使用一个textview
        return TextView(
            context
        ).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Children are not built here; they appear on the adapter's first change notification. If the
     * pager has no adapter, only the page callback is registered.
     */
    fun bind(viewPager: ViewPager2) {
        adapter = viewPager.adapter
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        val pagerAdapterObserver = PagerAdapterObserver()
        adapter?.registerAdapterDataObserver(pagerAdapterObserver)
        this.pagerAdapterObserver = pagerAdapterObserver
    }

    /**
     * Already-added children stay attached; only the cache, the listeners and the references are
     * dropped.
     */
    fun unbind() {
        itemViewCache.clear()
        val adapter = adapter
        val pagerAdapterObserver = pagerAdapterObserver
        if (adapter != null && pagerAdapterObserver != null) {
            adapter.unregisterAdapterDataObserver(pagerAdapterObserver)
            this.pagerAdapterObserver = null
        }
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.adapter = null
        viewPager = null
    }
}
