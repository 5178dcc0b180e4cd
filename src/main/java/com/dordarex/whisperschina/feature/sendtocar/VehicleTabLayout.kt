/*
 * Shows the vehicle name for the current ViewPager2 page by stacking one name view per adapter
 * item in a FrameLayout and fading between them. bind takes the pager, requires a VehiclesAdapter,
 * builds the tabs and registers a page callback and an adapter data observer. Any data change
 * rebuilds every tab, and a detach unregisters both hooks.
 */
package com.dordarex.whisperschina.feature.sendtocar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.dordarex.whisperschina.feature.sendtocar.databinding.TabVehicleNameBinding
import timber.log.Timber

class VehicleTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var viewPager: ViewPager2? = null
    private var adapter: VehiclesAdapter? = null
    private var pagerAdapterObserver: AdapterDataObserver? = null

    /**
     * Child index equals adapter position, which the alpha updates in pageChangeCallback rely on.
     * The rebuild ends by applying the selected state for the pager's current item, or item 0 when
     * no pager is set.
     */
    private fun populateTabsFromPagerAdapter() {
        removeAllViews()

        adapter?.let {
            val itemCount = it.itemCount
            for (i in 0 until itemCount) {
                val tabView = TabVehicleNameBinding.inflate(LayoutInflater.from(context), this, false)
                // A null item still gets a tab, with no name set.
                it.currentList[i]?.let { bean ->
                    tabView.name.setModelName(bean.modelName, bean.blackBadgeIndicator, bean.subModelName, bean.nameColor)
                }
                addView(tabView.root)
            }
            pageChangeCallback.onPageSelected(viewPager?.currentItem ?: 0)
        }
    }

    /**
     * Every kind of change, including a ranged one, triggers the same full rebuild rather than a
     * partial update.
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

    private val pageChangeCallback = object : OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            Timber.d("onPageScrollStateChanged $state")
        }

        // Cross-fade example: position 2 with an offset of 0.25 sets tab 2 to alpha 0.75 and tab 3
        // to 0.25. On the last page there is no next child, and the safe call skips it.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            getChildAt(position)?.alpha = 1 - positionOffset
            getChildAt(position + 1)?.alpha = positionOffset
        }

        // The selected tab becomes fully visible and every other tab fully transparent, since all
        // of them overlap in the frame.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tabCount = childCount
            for (i in 0 until tabCount) {
                getChildAt(i)?.alpha = if (position == i) 1f else 0f
            }
        }
    }

    fun bind(viewPager: ViewPager2) {
        // Any adapter other than VehiclesAdapter, including none, throws IllegalStateException.
        adapter = (viewPager.adapter as? VehiclesAdapter) ?: throw IllegalStateException("Invalid adapter type:${viewPager.adapter?.javaClass} ")
        this.viewPager = viewPager
        populateTabsFromPagerAdapter()
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        adapter?.let {
            val observer = PagerAdapterObserver()
            it.registerAdapterDataObserver(observer)
            this.pagerAdapterObserver = observer
        }
    }

    /**
     * Undoes both registrations from bind.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        pagerAdapterObserver?.let {
            adapter?.unregisterAdapterDataObserver(it)
        }
    }
}
